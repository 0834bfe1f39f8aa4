/*
 * Shows a screen that puts a fixed error label on one password field and pops a long "Click" toast
 * when the other field's action callback fires.
 */
package ui.error

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ui.binding.ToolkitTestBinding

class ClickToastActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ToolkitTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.passwordLayoutError.error = "Error Label"
        binding.passwordLayoutApply.setActionCallback {
            Toast.makeText(this, "Click", Toast.LENGTH_LONG).show()
        }
    }
}
