#!/bin/sh
# Makes the stand-in backend's TLS files in OUTDIR (hosts pointed at IP, default 127.0.0.1): server.p12 (key + self-signed cert), trust.p12 (that cert), hosts (jdk.net.hosts.file). Skips what exists.
set -e
OUT=${1:-target/stub-cert}
IP=${2:-127.0.0.1}
PASS=changeit
KEYTOOL=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
HOSTS="api.service.example api.repair-service.example api.invoice-service.example api.consumer-service.example api.portal-app.example api.example api.sample.example api.consumer-app.example upload.qiniup.com localhost"
mkdir -p "$OUT"
if [ ! -f "$OUT/server.p12" ]; then
  SAN=""
  for h in $HOSTS; do SAN="${SAN}dns:$h,"; done
  "$KEYTOOL" -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.service.example" \
    -ext "SAN=${SAN}ip:127.0.0.1" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass $PASS -keypass $PASS
  rm -f "$OUT/trust.p12"
fi
if [ ! -f "$OUT/trust.p12" ]; then
  "$KEYTOOL" -exportcert -rfc -alias backend -keystore "$OUT/server.p12" -storetype PKCS12 -storepass $PASS -file "$OUT/server.crt"
  "$KEYTOOL" -importcert -noprompt -alias backend -file "$OUT/server.crt" -keystore "$OUT/trust.p12" -storetype PKCS12 -storepass $PASS
fi
echo "$IP $HOSTS" > "$OUT/hosts"
