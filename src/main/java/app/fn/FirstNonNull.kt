/*
 * Returns the first argument, or the second when the first is null.
 */
package app.fn

import kotlin.jvm.internal.Lambda

object FirstNonNull : Lambda<Any?>(2), Function2<Any?, Any?, Any?>
{
  override fun invoke(o1: Any?, o2: Any?): Any? = o1 ?: o2
}
