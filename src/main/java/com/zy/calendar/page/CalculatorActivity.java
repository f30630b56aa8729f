/*
 * A calculator screen with add, subtract, multiply, divide and remainder keys. Digit, decimal and
 * operator buttons build currentInput as text, and each operator press folds that text into
 * accumulator using the operator held in pendingOperator. calculate writes its result back into
 * currentInput as text, so chained input is evaluated strictly left to right: 2 + 3 × 4 = gives
 * (2+3)×4 = 20. startNewInput means the next digit replaces currentInput instead of appending to
 * it. operatorPressed stops a second operator from being applied until a digit has been entered.
 */
package com.zy.calendar.page;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zy.calendar.R;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityCalBinding;

public class CalculatorActivity extends BasicBaseActivity<ActivityCalBinding> {
    public TextView inputView;  // 输入框显示运算式 inputEditText
    public TextView resultView; // 结果提示显示 resultTextView

    public String currentInput = ""; // 当前输入数字
    public String pendingOperator = ""; // 待处理运算符
    public double accumulator = 0;      // 保存累积结果

    public boolean startNewInput = true; // 是否开始新的输入
    public boolean operatorPressed = false; // 是否刚按过运算符

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // 绑定控件
        inputView = findViewById(R.id.inputEditText);
        resultView = findViewById(R.id.resultTextView);

        // 数字按钮
        int[] numberButtons = {
                R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
                R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9
        };
        for (int id : numberButtons) {
            // Each digit button passes its own label, so the label text is exactly what gets
            // appended to currentInput.
            findViewById(id).setOnClickListener(v -> onDigitClick(((Button) v).getText().toString()));
        }

        // 运算符按钮
        int[] operatorButtons = {
                R.id.btnAdd, R.id.btnSubtract, R.id.btnMultiply, R.id.btnDivide, R.id.btnPercent
        };
        for (int id : operatorButtons) {
            // Operator buttons also pass their label; calculate recognises only "+", "-", "×", "÷"
            // and "%", and any other label zeroes the accumulator.
            findViewById(id).setOnClickListener(v -> onOperatorClick(((Button) v).getText().toString()));
        }

        // 特殊按钮
        findViewById(R.id.btnDecimal).setOnClickListener(v -> onDecimalClick());
        findViewById(R.id.btnEquals).setOnClickListener(v -> onEqualsClick()); // 等号
        findViewById(R.id.btnClear).setOnClickListener(v -> onClearClick());   // 清除
        findViewById(R.id.btnBackspace).setOnClickListener(v -> onBackspaceClick()); // 删除
    }

    /**
     * After an operator or a computed result, the digit replaces currentInput: after "5 +",
     * pressing 7 gives "7", not "57".
     */
    public final void onDigitClick(String digit) {
        if (startNewInput) {
            currentInput = digit;
            startNewInput = false;
        } else {
            currentInput += digit;
        }
        updateInputView();

        operatorPressed = false; // 已经输入数字了，之后可以接受运算符
    }

    public final void onOperatorClick(String operator) {
        // An operator pressed with no number typed, or straight after another operator, is not
        // applied, and the earlier pending operator is kept.
        if (operatorPressed || currentInput.isEmpty()) {
            // 特殊处理：负号被当作运算符按下
            if (pendingOperator.isEmpty() && currentInput.isEmpty() && operator.equals("-")) {
                currentInput = "-";
                startNewInput = false;
                updateInputView();
            }
            operatorPressed = true; // 必须继续输入数字
            return;
        }

        // If an operator is already pending, the earlier step is evaluated first; otherwise the
        // typed number becomes the starting accumulator.
        if (!pendingOperator.isEmpty()) {
            calculate();
        } else {
            accumulator = Double.parseDouble(currentInput);
        }

        pendingOperator = operator;
        startNewInput = true;
        updateResultView(); // 更新结果显示

        operatorPressed = true; // 已经按了运算符
    }

    public final void onDecimalClick() {
        // Starting fresh produces "0." so the text stays parseable, and a second point in the same
        // number is ignored.
        if (startNewInput) {
            currentInput = "0.";
            startNewInput = false;
        } else if (!currentInput.contains(".")) {
            currentInput += ".";
        }
        updateInputView();
    }

    public final void onEqualsClick() {
        // Nothing happens without a pending operator, or when no new number has been typed since
        // the last operator; so "5 + =" leaves the state unchanged.
        if (pendingOperator.isEmpty() || startNewInput) return;
        calculate();
        pendingOperator = "";
        // The result appears in resultView with an empty operator after it.
        updateResultView();
    }

    public final void onClearClick() {
        currentInput = "";
        pendingOperator = "";
        accumulator = 0;
        startNewInput = true;
        inputView.setText("0");
        resultView.setText("");
    }

    public final void onBackspaceClick() {
        // Only a number still being typed can be shortened; a computed result, marked by
        // startNewInput, is left alone.
        if (startNewInput || currentInput.length() == 0) return;
        currentInput = currentInput.substring(0, currentInput.length() - 1);
        // Deleting the last digit, or leaving only a lone minus sign, returns to the empty state
        // and shows "0".
        if (currentInput.isEmpty() || currentInput.equals("-")) {
            currentInput = "";
            startNewInput = true;
            inputView.setText("0");
        } else {
            updateInputView();
        }
    }

    /**
     * Applies pendingOperator to accumulator and currentInput, then stores the result as text in
     * currentInput for the next step. For example, accumulator 7 with "%" and input 3 gives 1.0,
     * stored as "1.0".
     */
    public final void calculate() {
        if (currentInput.isEmpty()) return;

        double currentValue = Double.parseDouble(currentInput);
        switch (pendingOperator) {
            case "+": accumulator += currentValue; break;
            case "-": accumulator -= currentValue; break;
            case "×": accumulator *= currentValue; break;
            case "÷":
                // Dividing by zero shows "Error" and resets all state instead of storing Infinity.
                if (currentValue == 0) {
                    inputView.setText("Error");
                    currentInput = "";
                    pendingOperator = "";
                    accumulator = 0;
                    startNewInput = true;
                    return;
                }
                accumulator /= currentValue;
                break;
            case "%": accumulator %= currentValue; break;
            // 未知运算符时结果归零
            default: accumulator = 0; break;
        }
        currentInput = String.valueOf(accumulator);
        startNewInput = true;
    }

    public final void updateInputView() {
        inputView.setText(currentInput);
    }

    public final void updateResultView() {
        // 显示计算表达式提示
        String number = String.valueOf(accumulator);
        // Drops a trailing ".0" so whole results read as integers, for example 20.0 shows as "20
        // ×"; any other text from String.valueOf is shown unchanged.
        if (number.endsWith(".0")) number = number.substring(0, number.length() - 2);
        resultView.setText(number + " " + pendingOperator);
    }
}
