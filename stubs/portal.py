# Stands in for the portal server: serves each app's beacons from beacons.json beside this file.
import json, os, re, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))


class Portal(BaseHTTPRequestHandler):
    def do_GET(self):
        match = re.fullmatch(r"/apps/([^/]+)/beacons", self.path)
        with open(os.path.join(HERE, "beacons.json")) as f:
            beacons = json.load(f).get(match.group(1)) if match else None
        if beacons is None:
            self.send_error(404)
            return
        body = json.dumps(beacons).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def default_port():
    with open(os.path.join(HERE, "../src/main/res/values/strings.xml")) as f:
        return int(re.search(r'name="portal_base_url">http://[^:]+:(\d+)', f.read()).group(1))


if __name__ == "__main__":
    HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else default_port()), Portal).serve_forever()
