/*
 * Acts as a menu screen: init wires each tile to a handler that starts another activity, and one
 * button opens a public web page in an outside app. JqListActivity serves two entries and
 * WebActivity serves three, told apart only by the extras each handler puts on its Intent.
 */
package com.zy.calendar.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.zy.calendar.base.BaseLazyFragment;
import com.zy.calendar.databinding.FragmentMyBinding;
import com.zy.calendar.page.CalculatorActivity;
import com.zy.calendar.page.FkActivity;
import com.zy.calendar.page.JqListActivity;
import com.zy.calendar.page.NoteListActivity;
import com.zy.calendar.page.WebActivity;

public class MyFragment extends BaseLazyFragment<FragmentMyBinding> {

    @Override
    public void init(View view) {

        viewBinding.iv1.setOnClickListener(this::openSolarTerms);

        viewBinding.iv2.setOnClickListener(this::openFestivals);

        viewBinding.ll1.setOnClickListener(this::openNoteList);

        viewBinding.ll2.setOnClickListener(this::openCalculator);

        viewBinding.ll3.setOnClickListener(this::openFeedback);

        viewBinding.ll4.setOnClickListener(this::openAbout);

        viewBinding.ll5.setOnClickListener(this::openUserAgreement);

        viewBinding.ll6.setOnClickListener(this::openPrivacyPolicy);

        viewBinding.btnIcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web Uri lets the system pick a browser, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://beian.miit.gov.cn"));
                startActivity(intent);
            }
        });
    }

    /**
     * 打开节气列表
     */
    private void openSolarTerms(View view) {
        Intent intent = new Intent(getActivity(), JqListActivity.class);
        // The same "type" key carries 0 here and 1 in openFestivals; this is the only difference
        // between the two entries.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * 打开节日列表
     */
    private void openFestivals(View view) {
        Intent intent = new Intent(getActivity(), JqListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 打开笔记列表
     */
    private void openNoteList(View view) {
        // No extras are passed to the note list, calculator or feedback screens.
        startActivity(new Intent(getActivity(), NoteListActivity.class));
    }

    /**
     * 打开计算器
     */
    private void openCalculator(View view) {
        startActivity(new Intent(getActivity(), CalculatorActivity.class));
    }

    /**
     * 打开反馈
     */
    private void openFeedback(View view) {
        startActivity(new Intent(getActivity(), FkActivity.class));
    }

    /**
     * 打开关于我们 (WebActivity)
     */
    private void openAbout(View view) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // This entry passes url and title, while openUserAgreement and openPrivacyPolicy pass only
        // a type extra. WebActivity therefore receives either form.
        intent.putExtra("url", "https://www.baidu.com");
        intent.putExtra("title", "关于我们");
        startActivity(intent);
    }

    /**
     * 打开用户协议
     */
    private void openUserAgreement(View view) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // Type 0 here and type 1 in openPrivacyPolicy are the only difference between the two
        // legal pages.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * 打开隐私政策
     */
    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Empty: every listener is set in init.
     */
    @Override
    public void loadData() {

    }

    /**
     * Overrides the base fragment's hook with the adContainer frame from this layout.
     */
    @Override
    public FrameLayout getNativeView() {
        return viewBinding.adContainer;
    }
}
