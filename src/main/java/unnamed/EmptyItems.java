/*
 * Shared immutable empty list from Kotlin's emptyList.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EmptyItems {
   public static final List instance = CollectionsKt.emptyList();
}
