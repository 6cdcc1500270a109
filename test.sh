# One new nick joins twice: same six-digit PIN, one row; the console is refused.
out=$(mvn -q compile exec:java -Dexec.args="p$$ p$$") && echo "$out" || exit 1
pins=$(echo "$out" | grep -o "p$$: .* pin to: [^0-9]*3[0-9]\{6\}$" | grep -o '[0-9]\{6\}$')
[ $(echo "$pins" | wc -l) = 2 ] && [ $(echo "$pins" | uniq | wc -l) = 1 ] &&
[ $(mariadb -uissacc -pissacc issacc -Ne "SELECT COUNT(*) FROM issacc WHERE nick='p$$'") = 1 ] &&
echo "$out" | grep -q 'CONSOLE: \[ISSAcc\] Ta komenda nie jest dostepna' || { echo "0 passed, 1 failed"; exit 1; }
echo "1 passed, 0 failed"
