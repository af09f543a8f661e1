#!/usr/bin/env bash
# Starts what the programs and tests need, as YMTPediaConfig.PROPERTIES names them: MariaDB with
# the database, its user and schema.sql, and Apache Jena Fuseki serving the DBpedia stand-in of
# stubs/. Safe to run again: a service that already answers is used as it is. Run it as root.
set -euo pipefail
cd "$(dirname "$0")"

setting() { sed -n "s/^$1=//p" YMTPediaConfig.PROPERTIES; }
wait_for() { for i in $(seq 60); do if "$@" >/dev/null 2>&1; then return 0; fi; sleep 1; done; echo "no answer: $*" >&2; return 1; }

# MariaDB
if ! mariadb -uroot -e 'SELECT 1' >/dev/null 2>&1; then
	command -v mariadbd >/dev/null || { apt-get update && apt-get install -y mariadb-server; }
	mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
	start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- --user=mysql
	wait_for mariadb -uroot -e 'SELECT 1'
fi
url=$(setting DatabaseURL); database=${url##*/}; user=$(setting DatabaseUser); password=$(setting DatabasePassword)
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$database\`;
CREATE USER IF NOT EXISTS '$user'@'%' IDENTIFIED BY '$password';
GRANT ALL ON \`$database\`.* TO '$user'@'%';
SQL
mariadb -uroot "$database" < schema.sql

# Fuseki with the DBpedia stand-in
endpoint=$(setting SparqlEndpoint)
if ! curl -sf "$endpoint?query=ASK%7B%7D" >/dev/null; then
	mkdir -p target/fuseki/base
	[ -f target/fuseki/jena-fuseki-server-5.6.0.jar ] || mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy \
		-Dartifact=org.apache.jena:jena-fuseki-server:5.6.0 -DoutputDirectory=target/fuseki
	FUSEKI_BASE=target/fuseki/base nohup java -jar target/fuseki/jena-fuseki-server-5.6.0.jar \
		--port 3030 --file stubs/dbpedia.ttl /dbpedia > target/fuseki/fuseki.log 2>&1 &
	wait_for curl -sf "$endpoint?query=ASK%7B%7D"
fi
echo "MariaDB and the SPARQL endpoint $endpoint answer"
