/*
 * Holds two process-wide statics: a nullable Boolean that stays null until something assigns it,
 * and a composition local whose default value comes from a ValueFactory.
 */
package ui.lyrics;

import factories.ValueFactory;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class SharedState {
  public static Boolean cachedFlag;

  public static final StaticProvidableCompositionLocal defaultCache;

  static {
    ValueFactory cache = new ValueFactory(4);
    defaultCache = new StaticProvidableCompositionLocal(cache);
  }
}
