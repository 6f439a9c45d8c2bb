package unnamed;

import java.util.regex.Pattern;

public final class PushEventFormat {
   // A kind can name a string resource: push_<kind>_title.
   public final Pattern kindPattern = Pattern.compile("[a-z][a-z0-9_]{0,39}");
}
