/*
 * Draws the account screen from the AppAccount's state. While profileState holds a profile it
 * shows the name, the email and a sign-out button; otherwise it shows an email and password form,
 * one button per sign-in provider and a create-account button. Field text, the last error and the
 * provider set live in remembered state, and the actions run in a coroutine scope tied to this
 * composition.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.melnotec.habits.R
import kotlinx.coroutines.launch

@Composable
fun MainScreen(account: AppAccount) {
  val profile = account.profileState.value
  val scope = rememberCoroutineScope()
  var email by remember { mutableStateOf("") }
  var password by remember { mutableStateOf("") }
  var error by remember { mutableStateOf<String?>(null) }
  var providers by remember { mutableStateOf(emptySet<String>()) }
  // Keyed on whether the profile is null, so the providers are fetched again each time the user
  // becomes signed out; while signed in the effect does nothing.
  LaunchedEffect(profile == null) { if (profile == null) providers = account.fetchProviders() }
  MaterialTheme {
    Column(Modifier.padding(24.dp)) {
      if (account.busyState.value) CircularProgressIndicator()
      if (profile != null) {
        Text(profile.name)
        Text(profile.email)
        Button({ scope.launch { account.signOut() } }) { Text(stringResource(R.string.sign_out)) }
      } else {
        OutlinedTextField(email, { email = it }, label = { Text(stringResource(R.string.email)) })
        OutlinedTextField(password, { password = it }, label = { Text(stringResource(R.string.password)) },
          visualTransformation = PasswordVisualTransformation())
        error?.let { Text(it) }
        // The shown error is whatever signInWithEmail returns, and a null result clears it.
        Button({ scope.launch { error = account.signInWithEmail(email, password) } }) { Text(stringResource(R.string.sign_in)) }
        for (provider in providers) {
          Button({ AppAccount.startConnect(account, provider) }) {
            // Only the first letter is capitalized, so "abc" shows as "Abc".
            Text(stringResource(R.string.continue_with, provider.replaceFirstChar { it.uppercase() }))
          }
        }
        Button({ AppAccount.startConnect(account, signUp = true) }) { Text(stringResource(R.string.create_account)) }
      }
    }
  }
}
