/*
 * AbstractComposeView that composes the ComposableBlock it was last given, and draws nothing while
 * none is set.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeHostView extends AbstractComposeView {
   private ComposableBlock content;

   public ComposeHostView(Context context) {
      super(context, null, 0);
   }

   public final void setContent(ComposableBlock content) {
      this.content = content;
      // A view that is not yet attached composes later, when it attaches to a window.
      if (this.isAttachedToWindow()) {
         this.createComposition();
      }
   }

   @Override
   public final void Content(Composer composer, int changed) {
      if (this.content != null) {
         // The block always gets 0 as its changed flags.
         this.content.invoke(composer, 0);
      }
   }
}
