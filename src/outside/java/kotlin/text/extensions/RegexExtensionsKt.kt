/*
 * Looks up a regex match group by name, throwing UnsupportedOperationException where the
 * collection cannot be queried by name.
 */
package kotlin.text.extensions

@SinceKotlin("1.2")
fun MatchGroupCollection.getNamedGroup(name: String): MatchGroup? {
    return if (this is MatchNamedGroupCollection) {
        get(name)
    } else {
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    }
}
