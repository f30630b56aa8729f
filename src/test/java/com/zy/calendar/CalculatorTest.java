package com.zy.calendar;

import static org.junit.Assert.assertEquals;

import com.zy.calendar.fragment.MyFragment;
import com.zy.calendar.page.CalculatorActivity;
import com.zy.calendar.page.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calculator, from the My tab's calculator entry, clicking its buttons. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    CalculatorActivity cal;

    /** Presses the keys (labels as on the buttons; C clears, < erases) and returns "input|result". */
    String keys(String keys) {
        for (char k : keys.toCharArray()) {
            int id = k == 'C' ? R.id.btnClear : k == '<' ? R.id.btnBackspace : k == '.' ? R.id.btnDecimal
                    : k == '=' ? R.id.btnEquals : k == '+' ? R.id.btnAdd : k == '-' ? R.id.btnSubtract
                    : k == '×' ? R.id.btnMultiply : k == '÷' ? R.id.btnDivide : k == '%' ? R.id.btnPercent
                    : cal.getResources().getIdentifier("btn" + k, "id", cal.getPackageName());
            cal.findViewById(id).performClick();
        }
        return cal.inputView.getText() + "|" + cal.resultView.getText();
    }

    @Test
    public void sequences() {
        HomeActivity home = Run.home();
        home.viewBinding.linearTab4.performClick();
        Run.idle();
        ((MyFragment) home.fragments.get(3)).viewBinding.ll2.performClick();
        cal = Run.next(home, CalculatorActivity.class);

        assertEquals("4|5 ×", keys("2+3×4"));       // left to right: 2 + 3 first
        assertEquals("4|20 ", keys("="));
        assertEquals("0|", keys("C"));
        assertEquals("-1.5|", keys("×-1..5"));       // no operator first but a leading minus; one point
        assertEquals("-1.5|-1.5 +", keys("++"));     // a second operator is ignored
        assertEquals("-1.5|-1.5 +", keys("="));      // "=" without a new number does nothing
        assertEquals("0.2|-1.5 +", keys(".25<"));     // point starts "0.", backspace erases
        assertEquals("0.2|-1.3 ", keys("="));
        assertEquals("0|7 %", keys("C7%3<"));        // backspace to nothing shows 0
        assertEquals("3|1 ", keys("3="));
        assertEquals("Error|0 ", keys("C8÷0="));
        assertEquals("7|2.25 ", keys("C9÷4=<7"));    // a result can't be erased; a digit replaces it
    }
}
