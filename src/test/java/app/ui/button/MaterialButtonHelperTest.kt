/*
 * Checks that the button helper builds a ripple background for a MaterialButton and pushes stroke
 * changes into its shape layers. The Material theme wrapper is needed because MaterialButton
 * requires a MaterialComponents theme.
 */
package app.ui.button

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MaterialButtonHelperTest {
    @Test
    fun buildsTheBackgroundAndUpdatesItsStroke() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val button = MaterialButton(context)
        val helper = MaterialButtonHelper(button, ShapeAppearanceModel())
        // The stroke is set before updateBackground so the layers it creates start with a width of
        // 2.
        helper.strokeWidth = 2
        helper.strokeColor = ColorStateList.valueOf(Color.RED)
        helper.useThemeStroke = true
        helper.updateBackground()
        // The ripple drawable the helper built is the one installed as the button's background.
        assertSame(helper.rippleDrawable, button.background as RippleDrawable)
        assertEquals(2f, helper.getShapeLayer(false).strokeWidth)

        helper.strokeWidth = 5
        // After the width changes to 5, updateTint carries it into both the false and the true
        // shape layer.
        helper.updateTint()
        assertEquals(5f, helper.getShapeLayer(false).strokeWidth)
        assertEquals(5f, helper.getShapeLayer(true).strokeWidth)
    }
}
