/*
 * Drives the calculator keypad through Robolectric by clicking its child views as a user would,
 * then checks what the display shows and what the controller reports through its ResultCallback.
 * setUp builds a keypad and a separate display, and plugs that display and a recording listener
 * into the keypad's controller. Each onResult call then lands in the result, shownInput and
 * submitted fields that the tests read. calculate clears the input and the recorded result before
 * pressing the keys and "=", so a null return means no result was reported.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;


import com.lorvizo.business.calculator.databinding.CalLayoutCalculationBinding;
import com.lorvizo.calculator.password.view.CalEditText;
import com.lorvizo.calculator.password.view.CalViewGroup;
import com.lorvizo.calculator.password.view.CalculationComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.callback.ResultCallback;
import app.global.MainApplication;
import veldaren.calculatorvault.photovault.hider.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CalculatorTest {
    private CalViewGroup keypad;
    private CalEditText display;
    /**
     * The res of the last onResult call; it stays null while nothing has been reported since it
     * was last cleared.
     */
    private String result;
    private String shownInput;
    /**
     * The clearDelayed flag of the last onResult call.
     */
    private boolean submitted;

    @Before
    public void setUp() {
        keypad = new CalViewGroup(RuntimeEnvironment.getApplication(), null);
        keypad.onFinishInflate();
        display = new CalEditText(RuntimeEnvironment.getApplication(), null);
        // The tests set the controller's display and listener fields directly, so the keypad's
        // output goes to this standalone display and not to an inflated layout.
        CalculatorController controller = keypad.getTextProgressing();
        controller.display = display;
        controller.listener = new ResultCallback() {
            @Override
            public void onResult(String res, String input, boolean clearDelayed, boolean finished) {
                result = res;
                shownInput = input;
                submitted = clearDelayed;
            }

            @Override
            public void onError(String error) {
            }
        };
    }

    /** Presses keypad keys by their labels, as a person taps them. */
    private void press(String... labels) {
        List<String> keys = Arrays.asList(new CalViewGroup.ButtonFactory(null).labels);
        for (String label : labels) {
            // Runs 400 ms of main-looper time before every click, so any delayed task the previous
            // click posted has run before the next key.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // Keys are found by position: the label's index in ButtonFactory's labels is used as
            // the keypad child's index, so this relies on the children being in that order. An
            // unknown label gives -1, for which getChildAt returns null and the click throws.
            keypad.getChildAt(keys.indexOf(label)).performClick();
        }
    }

    private String calculate(String... labels) {
        keypad.getTextProgressing().resetInput("");
        // Clearing both the input and the recorded result keeps one call from seeing the previous
        // call's output.
        result = null;
        press(labels);
        press("=");
        return result;
    }

    @Test
    public void keysTypedOnTheKeypadShowAndEqualsGivesTheResult() {
        press("1", "2", "+", "3", "×", "4");
        assertEquals("12+3×4", display.getText().toString());
        press("=");
        // 12 + (3×4) = 24, because the multiplication binds before the addition.
        assertEquals("24", result);
        assertEquals("12+3×4", shownInput);
    }

    @Test
    public void multiplicationAndDivisionComeBeforeAdditionAndSubtraction() {
        assertEquals("14", calculate("2", "+", "3", "×", "4"));
        // 2 − (3×4) = 2 − 12 = -10.
        assertEquals("-10", calculate("2", "−", "3", "×", "4"));
        assertEquals("27", calculate("1", "+", "2", "×", "3", "+", "4", "×", "5"));
        // Operators of the same rank go left to right: (8÷2)×4 = 16, not 8÷(2×4) = 1.
        assertEquals("16", calculate("8", "÷", "2", "×", "4"));
        assertEquals("-5", calculate("2", "−", "3", "−", "4"));
        // 0.1 + 0.2 comes out as 0.3, not as the raw double sum.
        assertEquals("0.3", calculate("0", ".", "1", "+", "0", ".", "2"));
    }

    @Test
    public void divisionByZeroShowsTheErrorAndNoResult() {
        // With no onResult call, calculate returns null, and the message appears in the toast's
        // toast_text view.
        assertNull(calculate("7", "÷", "0"));
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast.getView().findViewById(R.id.toast_text);
        assertEquals(MainApplication.appContext.getString(R.string.error_div_zero), text.getText().toString());
    }

    @Test
    public void veryLargeAndVerySmallResultsUseTheScientificForm() {
        // 123456789 × 100000 = 12345678900000, shown as 1.2345678E13; 1 ÷ 3000000 comes out the
        // same way, with a negative exponent.
        assertEquals("1.2345678E13", calculate("1", "2", "3", "4", "5", "6", "7", "8", "9", "×", "1", "0", "0", "0", "0", "0"));
        assertEquals("3.3333333E-7", calculate("1", "÷", "3", "0", "0", "0", "0", "0", "0"));
        // 999999999 × 10 + 9 = 9999999999 keeps all ten digits in plain form.
        assertEquals("9999999999", calculate("9", "9", "9", "9", "9", "9", "9", "9", "9", "×", "1", "0", "+", "9"));
        assertEquals("5", new Evaluator().formatResult("5"));
    }

    @Test
    public void incompleteInputIsNotEvaluated() {
        // An operator with no right operand gives no result for "=". The display still holds "5+"
        // afterwards, and the two DEL presses remove it.
        assertNull(calculate("5", "+"));
        press("DEL", "DEL", ".", ".", "5", ".");
        // A first period on empty input gives "0.", and the later periods are dropped because the
        // number already has one.
        assertEquals("0.5", display.getText().toString());
        press("×", "+");
        // A second operator in a row replaces the first one.
        assertEquals("0.5+", display.getText().toString());
    }

    @Test
    public void aPeriodRightAfterAResultStartsANewNumberAtZeroPoint() {
        // the calculator face the screens show: a result moves up into the input line and is kept
        CalculationComponent face = CalLayoutCalculationBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication())).calculationComponent;
        // Swapping the fields makes press click the inflated face's keypad and makes the checks
        // read its input view; the listener from setUp is not attached to this keypad.
        keypad = face.calcLayout;
        display = face.inputView;
        press("1", "+", "2", "=", ".");
        assertEquals("0.", display.getText().toString());
        press("5", "+", "1", "=");
        // The display is checked only after a further second of main-looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1.5", display.getText().toString());
    }

    @Test
    public void aPlainFourOrSixDigitEntryIsSubmittedAsAPassword() {
        press("1", "2", "3", "4", "=");
        assertEquals("1234", result);
        // A plain 1234 comes back unchanged, with clearDelayed set.
        assertTrue(submitted);
        result = null;
        press("5", "=");
        // A lone digit followed by "=" leaves result null.
        assertNull(result);
    }
}
