#!/usr/bin/env bash
# Stand-in for the university's server (home.sellero.ru), used for tests and the start on this
# machine: makes its certificates with keytool alone.
#   make-certs.sh OUTDIR  ->  OUTDIR/{ca.p12, ca.crt, server.p12, truststore.p12}
# ca.p12 holds the stand-in's own CA, server.p12 the server key with the chain server -> CA,
# truststore.p12 the CA as a trusted entry. All passwords are "changeit". Skips when
# OUTDIR/server.p12 exists.
set -euo pipefail

out=${1:?usage: make-certs.sh OUTDIR}
[ -f "$out/server.p12" ] && exit 0
mkdir -p "$out"
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT

kt() { keytool -storetype PKCS12 -storepass changeit "$@"; }

kt -genkeypair -keystore "$work/ca.p12" -alias ca -keyalg RSA -keysize 2048 -validity 3650 \
   -dname "CN=Sellero Stand-in CA" -ext bc:c
kt -exportcert -keystore "$work/ca.p12" -alias ca -rfc -file "$work/ca.crt"

kt -genkeypair -keystore "$work/server.p12" -alias server -keyalg RSA -keysize 2048 -validity 3650 \
   -dname "CN=home.sellero.ru"
kt -certreq -keystore "$work/server.p12" -alias server |
  kt -gencert -keystore "$work/ca.p12" -alias ca -validity 3650 -rfc \
     -ext san=dns:home.sellero.ru,dns:portal.example,dns:services.example,dns:localhost,ip:127.0.0.1 \
     -ext ku:c=digitalSignature,keyEncipherment -ext eku=serverAuth > "$work/server.crt"
# The CA goes in first so that keytool can build the chain when the signed certificate is imported.
kt -importcert -noprompt -keystore "$work/server.p12" -alias ca -file "$work/ca.crt"
kt -importcert -noprompt -keystore "$work/server.p12" -alias server -file "$work/server.crt"

kt -importcert -noprompt -keystore "$work/truststore.p12" -alias ca -file "$work/ca.crt"

cp "$work/ca.p12" "$work/ca.crt" "$work/truststore.p12" "$out/"
# Last, so that an interrupted run is redone next time.
cp "$work/server.p12" "$out/"
