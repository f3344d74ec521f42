#!/bin/sh
# ./start.sh [FILE]: runs the app in Robolectric from its launcher activity and reads commands,
# one a line, from FILE or standard input (see README.md).
here=$(pwd)
cd "$(dirname "$0")" || exit 1
if [ -n "$1" ]; then
	commands=$(cd "$here" && realpath "$1")
else
	commands=$(mktemp)
	trap 'rm -f "$commands"' EXIT
	cat > "$commands"
fi
mvn -q -B test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false \
	-Dstart.commands="$commands" -Dstart.dir="$here" -DbuildDir="${START_BUILD_DIR:-$(pwd)/target}"
