package app.notification;

import strings.StringBuilderUtils;

import app.global.MainApplication;

public class NotificationActions {

    /**
     * The action string is MainApplication.label followed by ".create_notification", fixed once
     * when the class loads.
     */
    public static final String CREATE_NOTIFICATION_ACTION = StringBuilderUtils.concat(new StringBuilder(), MainApplication.label, ".create_notification");
}
