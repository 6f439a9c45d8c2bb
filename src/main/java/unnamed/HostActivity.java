/*
 * Abstract ComponentActivity subclass that adds no members of its own.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public abstract class HostActivity extends ComponentActivity {
}
