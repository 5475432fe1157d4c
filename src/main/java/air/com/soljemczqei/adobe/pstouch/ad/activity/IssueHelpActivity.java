/*
 * A feedback screen: the toolbar gets a back arrow that closes the activity and a black title, a
 * counter tracks the length of the suggestion text, and the commit button checks that a suggestion
 * was entered. initClick uses mEtInputSuggestion and mTvCount, which initWidget assigns, so it
 * must run after initWidget.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

import air.com.soljemczqei.adobe.pstouch.R;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class IssueHelpActivity extends BaseActivity {

    //中间标题
    private TextView mTitle;
    //返回箭头
    private ImageView mOnBack;
    private EditText mEtInputSuggestion;
    private EditText mEtInputContact;
    private TextView mTvCount;

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mOnBack = findViewById(R.id.toolBar_onBack);
        mOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle = findViewById(R.id.toolBar_title);

        mEtInputSuggestion = findViewById(R.id.et_input_suggestion);

        mTvCount = findViewById(R.id.tv_count);

        mEtInputContact = findViewById(R.id.et_input_contact);

        Button commit = findViewById(R.id.btn_commit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String suggestionTxt = mEtInputSuggestion.getText().toString();


                // An empty suggestion only shows a prompt; the contact field is optional and never
                // checked.
                if (TextUtils.isEmpty(suggestionTxt)){
                    Toast.makeText(IssueHelpActivity.this,"请输入您的意见或建议",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(IssueHelpActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    // On success both fields are cleared; clearing the suggestion also fires the
                    // text watcher, which resets the counter to 0/150.
                    mEtInputSuggestion.getText().clear();
                    mEtInputContact.getText().clear();
                }
            }
        });

        mOnBack.setImageResource(R.drawable.ico_back);
        mTitle.setText("问题反馈");
        mTitle.setTextColor(Color.BLACK);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                int length = s.toString().length();
                // The counter only moves while the text is 150 characters or fewer; at 151 the
                // watcher shows a toast instead and leaves the counter at its last value, such as
                // 150/150.
                if (length <= 150) {
                    mTvCount.setText(length + "/150");
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
