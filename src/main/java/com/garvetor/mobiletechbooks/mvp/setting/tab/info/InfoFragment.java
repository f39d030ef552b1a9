/*
 * Shows the info tab: a version line, a support phone number that can be dialled, and the current
 * language label, which the user can switch through a dialog. initData fills the version text and
 * reads the stored language through a LanguageManager kept in a field. The language dialog later
 * reuses that same manager to apply a new LocaleList, so initData must run before any language
 * choice. Clicks on the language label and the support button both arrive at onClick through
 * ButterKnife.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.info;

import android.app.Dialog;
import android.content.Context;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.mvp.common.language.LanguageManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

public class InfoFragment extends BaseFragment {
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;
    @BindView(R.id.tvPhoneSupport)
    AppCompatTextView tvPhoneSupport;
    @BindView(R.id.textView_language)
    AppCompatTextView tvLanguage;

    private LanguageManager languageManager;

    public InfoFragment() {
    }

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initData() {
        // The version is a fixed literal formatted into the R.string.login_version template, not a
        // value read at runtime.
        tvVersion.setText(getString(R.string.login_version, "6.5"));
        getLanguageFromDb();
    }

    /**
     * Compares the stored language with the defaultLanguage and spLanguage strings to pick a
     * label; any other value leaves the label as the layout set it. The manager is kept in a field
     * because the language dialog calls changeLanguage on it later.
     */
    private void getLanguageFromDb() {
        WeakReference<Context> context = new WeakReference<>(getContext());
        languageManager = new LanguageManager(context);
        String language = languageManager.getLanguage();
        if (language.equals(getString(R.string.defaultLanguage))) {
            tvLanguage.setText(getString(R.string.el));
        } else if (language.equals(getString(R.string.spLanguage))) {
            tvLanguage.setText(getString(R.string.sp));
        }
    }

    /**
     * Both bound views route here by id; a view with any other id is ignored.
     */
    @Override
    @OnClick({R.id.textView_language, R.id.btnCallSupport})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.textView_language) {
            showDialogChoseLanguage();
        } else if (id == R.id.btnCallSupport) {
            // The number dialled is whatever text tvPhoneSupport currently shows, with surrounding
            // whitespace trimmed.
            String phone = tvPhoneSupport.getText().toString().trim();
            CommonUtil.openCallPhone(getActivity(),Objects.requireNonNull(phone));
        }
    }

    /**
     * Each option dismisses the dialog, updates the label at once, and then passes a one-locale
     * LocaleList to languageManager.changeLanguage. Closing with back or an outside touch leaves
     * the language unchanged.
     */
    private void showDialogChoseLanguage() {
        Dialog dialog = new Dialog(getContext());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getContext(), R.layout.dialog_chose_language, null);
        dialog.setContentView(view);

        TextView tvEnglish = view.findViewById(R.id.dialog_chose_language_el);
        TextView tvSpanish = view.findViewById(R.id.dialog_chose_language_sp);

        tvEnglish.setOnClickListener(view12 -> {
            dialog.dismiss();
            tvLanguage.setText(getString(R.string.el));

            // The Locale takes the defaultLanguage string as its language and the us string as its
            // country.
            Locale locale = new Locale(getString(R.string.defaultLanguage), getString(R.string.us));
            LocaleList localeList = new LocaleList(locale);
            languageManager.changeLanguage(localeList);
        });

        tvSpanish.setOnClickListener(view1 -> {
            dialog.dismiss();
            tvLanguage.setText(getString(R.string.sp));

            // The spLanguage string serves as both the language and the country of this Locale.
            Locale locale = new Locale(getString(R.string.spLanguage), getString(R.string.spLanguage));
            LocaleList localeList = new LocaleList(locale);
            languageManager.changeLanguage(localeList);
        });

        dialog.show();
        // Sized after show(), making the dialog full width with a height that fits its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
