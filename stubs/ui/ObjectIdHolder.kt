// Stand-in for the tracing library's id holder under its renamed name ui.ObjectIdHolder, which can't be had
// under that name: a span context that carries a numeric object id (ObjectIdFormatter prints it in hex).
package ui

import java.math.BigInteger

interface ObjectIdHolder {
    val objectId: BigInteger?
}
