#!/bin/bash
# Starts the STAND-IN for the app's API server at service.example (stubs/server/Server.java) and
# writes the host settings that point the app's JVM at it. Not the real service.
#
# usage: bash stubs/server/start.sh <stubdir> [extra Server.java options, e.g. --db-version 19]
#
# Into <stubdir> (kept between runs unless noted):
#   keystore.p12     key and certificate for CN=service.example (password changeit), made once
#   truststore.p12   that certificate only, for -Djavax.net.ssl.trustStore (password changeit)
#   service.pem      the same certificate as PEM, for curl --cacert
#   hosts            for -Djdk.net.hosts.file: localhost and service.example on the loopback address
#   siamwedding-update.db   database offered as update, rebuilt on every run:
#                    src/main/db/siamwedding.sql + stubs/server/data/update.sql
#   server.pid, server.log
# Any server an earlier run of this script started is stopped first. The server listens on ports
# 80 (http) and 443 (https) and keeps running after this script returns.
set -euo pipefail

STUB_DIR=${1:?usage: start.sh <stubdir> [server options]}
shift
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
mkdir -p "$STUB_DIR"
STUB_DIR=$(cd "$STUB_DIR" && pwd)
PASS=changeit
HTTP_PORT=80
HTTPS_PORT=443
GLOBAL_PID=/tmp/siamwedding-stub-server.pid
DB_VERSION=18

# --- TLS key for service.example and a trust store holding only its certificate ---
if [ ! -s "$STUB_DIR/keystore.p12" ] || [ ! -s "$STUB_DIR/truststore.p12" ] || [ ! -s "$STUB_DIR/service.pem" ]; then
	rm -f "$STUB_DIR/keystore.p12" "$STUB_DIR/truststore.p12" "$STUB_DIR/service.pem"
	keytool -genkeypair -alias service -keyalg RSA -keysize 2048 -validity 3650 \
		-dname CN=service.example -ext san=dns:service.example \
		-storetype PKCS12 -keystore "$STUB_DIR/keystore.p12" -storepass "$PASS" -keypass "$PASS" 2>/dev/null
	keytool -exportcert -rfc -alias service -keystore "$STUB_DIR/keystore.p12" -storepass "$PASS" \
		-file "$STUB_DIR/service.pem" 2>/dev/null
	keytool -importcert -noprompt -alias service -file "$STUB_DIR/service.pem" \
		-storetype PKCS12 -keystore "$STUB_DIR/truststore.p12" -storepass "$PASS" 2>/dev/null
fi

# --- host names of the app pointed at this machine ---
printf '127.0.0.1 localhost\n127.0.0.1 service.example\n' > "$STUB_DIR/hosts"

# --- database offered as update: the bundled database's SQL with update.sql applied on top ---
BUNDLED_SQL="$ROOT/src/main/db/siamwedding.sql"
UPDATE_DB="$STUB_DIR/siamwedding-update.db"
if [ ! -f "$BUNDLED_SQL" ]; then
	echo "start.sh: $BUNDLED_SQL is missing" >&2
	exit 1
fi
rm -f "$UPDATE_DB.tmp"
cat "$BUNDLED_SQL" "$HERE/data/update.sql" | sqlite3 -bail "$UPDATE_DB.tmp"
mv -f "$UPDATE_DB.tmp" "$UPDATE_DB"

# --- stop the server an earlier run started ---
stop_pid() {
	local pid=$1
	[ -n "$pid" ] && [ -r "/proc/$pid/cmdline" ] || return 0
	# only a java process running this Server.java
	if tr '\0' ' ' < "/proc/$pid/cmdline" | grep -q "stubs/server/Server.java"; then
		kill "$pid" 2>/dev/null || true
		for _ in $(seq 50); do [ -e "/proc/$pid" ] || break; sleep 0.1; done
		kill -9 "$pid" 2>/dev/null || true
	fi
}
for f in "$STUB_DIR/server.pid" "$GLOBAL_PID"; do
	[ -f "$f" ] && stop_pid "$(cat "$f")"
	rm -f "$f"
done
# a server of this script still holding the ports (its pid file removed with an old stub dir)
for pid in $(ss -ltnpH "( sport = :$HTTP_PORT or sport = :$HTTPS_PORT )" 2>/dev/null | grep -o 'pid=[0-9]*' | cut -d= -f2 | sort -u); do
	stop_pid "$pid"
done

# --- start, detached from this shell and from maven ---
nohup setsid java "$HERE/Server.java" \
	--http-port "$HTTP_PORT" --https-port "$HTTPS_PORT" \
	--keystore "$STUB_DIR/keystore.p12" --storepass "$PASS" \
	--base-url http://service.example \
	--db "$UPDATE_DB" --db-version "$DB_VERSION" \
	--images "$HERE/data/img" --banners "$HERE/data/banners.txt" --users "$HERE/data/users.txt" \
	--pid-file "$STUB_DIR/server.pid" \
	"$@" > "$STUB_DIR/server.log" 2>&1 < /dev/null &
echo $! > "$GLOBAL_PID"

# --- wait until both ports answer ---
for _ in $(seq 80); do
	if curl -sf -o /dev/null --max-time 2 --connect-to "service.example:$HTTP_PORT:localhost:$HTTP_PORT" "http://service.example:$HTTP_PORT/" &&
		curl -sf -o /dev/null --max-time 2 --cacert "$STUB_DIR/service.pem" \
			--connect-to "service.example:$HTTPS_PORT:localhost:$HTTPS_PORT" "https://service.example:$HTTPS_PORT/"; then
		echo "start.sh: stand-in API server running (pid $(cat "$GLOBAL_PID"), log $STUB_DIR/server.log)"
		exit 0
	fi
	if ! kill -0 "$(cat "$GLOBAL_PID")" 2>/dev/null; then
		break
	fi
	sleep 0.25
done
echo "start.sh: the stand-in API server did not come up; $STUB_DIR/server.log:" >&2
tail -n 20 "$STUB_DIR/server.log" >&2 || true
exit 1
