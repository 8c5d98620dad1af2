/*
 * Holds the create-notification action string, made of MainApplication.label followed by
 * ".create_notification".
 */
package app.notification;


import app.global.MainApplication;

public class NotificationActions {

    public static final String CREATE_NOTIFICATION_ACTION = new StringBuilder().append(MainApplication.label).append(".create_notification").toString();
}
