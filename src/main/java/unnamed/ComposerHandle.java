/*
 * Forwards to one Composer. rememberedValue gives ComposerMarkers.EMPTY when nothing is stored
 * yet, so a caller computes the value, saves it with updateRememberedValue and reuses it on later
 * compositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

public final class ComposerHandle {
   public final Composer composer;

   public ComposerHandle(Composer composer) {
      this.composer = composer;
   }

   public final Object consume(CompositionLocal local) {
      return this.composer.consume(local);
   }

   /**
    * True when value differs from the one recorded at this position last composition.
    */
   public final boolean changed(int value) {
      return this.composer.changed(value);
   }

   public final Object rememberedValue() {
      return this.composer.rememberedValue();
   }

   public final void updateRememberedValue(Object value) {
      this.composer.updateRememberedValue(value);
   }
}
