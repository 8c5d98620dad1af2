/*
 * Holds the language picker's state: the selectable locales, a LiveData carrying the list items,
 * and two flags. The first locale is read from LocaleHelper once, when the view model is built, so
 * a later change to the system language shows only in a new instance. Indonesian is created with
 * the legacy code "in", which Java's Locale also uses when it is given "id".
 */
package com.lorvizo.calculator.language.vm;

import androidx.lifecycle.MutableLiveData;

import com.lorvizo.bases.component.activitys.BaseLifeCycleViewModel;

import locale.LocaleHelper;

import app.model2.ItemList;

import java.util.Locale;

public class ChooseLanguageViewModel extends BaseLifeCycleViewModel {

    // 跟随系统，英文，阿拉伯语，西班牙语，葡萄牙语，法语，印度尼西亚语，意大利语，德语，土耳其语，俄语，印地语、日语、韩语、马来语、越南语、繁体中文、简体中文、泰语，共19项。
    public Locale[] supportedLocales = new Locale[]{
            LocaleHelper.getSystemLocale(),
            Locale.ENGLISH,
            new Locale("ar"), // Arabic
            new Locale("es"), // Spanish
            new Locale("pt", "BR"), // Portuguese (Brazil)
            new Locale("fr"), // French
            new Locale("in", "ID"), // Indonesian
            new Locale("it"), // Italian
            new Locale("de"), // German
            new Locale("tr"), // Turkish
            new Locale("ru"), // Russian
            new Locale("hi"), // Hindi
            new Locale("ja"), // Japanese
            new Locale("ko"), // Korean
            new Locale("ms"), // Malay
            new Locale("vi"), // Vietnamese
            Locale.TAIWAN, // 繁体中文
            Locale.SIMPLIFIED_CHINESE,
            new Locale("th") // Thai
    };

    public boolean languageChanged;

    /**
     * Being MutableLiveData, setValue must run on the main thread, while postValue may be called
     * from any thread.
     */
    public MutableLiveData<ItemList> languageLiveData = new MutableLiveData<>();


    public boolean autoSelectFirst = true;

}
