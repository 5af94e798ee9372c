/*
 * Copies a List's elements into a new ArrayList in the same order.
 */
package extension

fun  <E> List<E>.toArrayList(): ArrayList<E> {
    return ArrayList<E>().also {
        it.addAll(this)
    }
}
