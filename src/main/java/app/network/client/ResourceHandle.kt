/*
 * Declares ResourceHandle as Closeable with no added members.
 */
package app.network.client

import java.io.Closeable

interface ResourceHandle : Closeable
