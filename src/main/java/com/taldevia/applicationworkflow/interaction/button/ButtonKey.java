/*
 * Enumerates the keys for workflow buttons, each holding a dotted text key and, optionally, an
 * icon class string in the Font Awesome style. A constant declared without arguments derives its
 * key from its own name, and one declared with a single argument has no icon. Action uses getKey
 * as a default name and method name, and looks up a constant by an ActionType's name, so renaming
 * a constant can break that lookup.
 */
package com.taldevia.applicationworkflow.interaction.button;

import com.taldevia.util.string.StringUtil;

import java.util.Map;
import java.util.TreeMap;

public enum ButtonKey {
  /**
   * Declared without arguments, so its key is derived from the constant name.
   */
  NO_IMAGE(),

  CALENDAR_DAY("button.calendar.day"),
  CALENDAR_MONTH("button.calendar.month"),
  CALENDAR_WEEK("button.calendar.week"),

  ACCOUNT("button.account", "fas fa-user-circle"),
  UIPROPERTIES("button.uiproperties", "th"),
  OVERFLOW("button.overflow", "fas fa-ellipsis-v"),
  OVERFLOW_TOP("button.overflow.top", "fas fa-ellipsis-v"),
  START("button.start"),
  RESUME("button.resume"),
  SORT("button.sort", "fas fa-sort-amount-down"),
  TRUE("button.true", "far fa-check-square"),
  FALSE("button.false", "far fa-square"),
  RELOAD("button.reload", "fas fa-sync-alt"),
  NEXT("button.next", "fas fa-arrow-right"),
  PREVIOUS("button.previous", "fas fa-arrow-left"),
  DRAGDROP("button.dragdrop"),
  SLIDESHOW("button.slideshow", "fab fa-slideshare"),
  CHART_LINE("button.chart.line"),
  CHART_PIE("button.chart.pie"),
  DOWNLOAD("button.download", "fas fa-arrow-circle-down"),

  SETTINGS("button.settings", "fas fa-wrench"),
  ADD("button.add", "fas fa-plus"),
  BACK("button.back", "fas fa-long-arrow-alt-left"),
  CANCEL("button.cancel", "fas fa-backspace"),
  CLOSE("button.close", "fas fa-window-close"),
  DETAIL("button.detail", "fas fa-eye"),
  DELETE("button.delete", "fas fa-trash-alt"),
  DEPLOY("button.deploy", "fas fa-plus-square"),
  LANGUAGE("button.language"),
  DISPLAY("button.display", "fas fa-eye"),
  EDIT("button.edit", "fas fa-edit"),
  FILTER("button.filter", "fas fa-filter"),
  HISTORY("button.history"),
  LOGIN("button.login","fas fa-sign-in-alt"),
  LOGOUT("button.logout", "fas fa-sign-out-alt"),
  MAIL("button.mail"),
  MODEL("button.model"),
  CHANGEPASSWORD("button.changepassword", "fas fa-edit"),
  EXPORT("button.export", "fas fa-file-export"),
  VIEW("button.view", "fas fa-eye"),
  IMPORT("button.import", "fas fa-file-import"),
  LEFT("button.left", "fas fa-arrow-left"),
  RIGHT("button.right", "fas fa-arrow-right"),
  UP("button.up", "fas fa-arrow-up"),
  DOWN("button.down", "fas fa-arrow-down"),
  ACTIVATION("button.activation", "fas fa-thumbs-up"),
  FORGOT_PASSWORD("button.forgot-password", "question-sign"),
  LEGALNOTICE("button.legalnotice", "info-sign"),
  REGISTRATION("button.registration", "fas fa-user-plus"),
  PRINT("button.print", "fas fa-print"),
  MODIFY("button.modify", "fas fa-edit"),
  OK("button.ok", "fas fa-check-square"),
  TAKE_PICTURE("button.take-picture"),
  CHOOSE_PICTURE("button.choose-picture"),
  CHOOSE_FILE("button.choose-file"),
  REDUCE("button.reduce", "fas fa-minus-square"),
  SEND("button.send", "fas fa-share-square"),
  SHARE("button.share", "fas fa-share-alt"),
  VALIDATE("button.validate", "fas fa-check-square"),
  HOME("button.home","fas fa-home"),
  SAVE("button.save", "fas fa-save")
  ;

  /**
   * Text key such as "button.save"; Action may reuse it as a name or method name.
   */
  private final String key;
  /**
   * Stays null for constants built with fewer than two arguments.
   */
  private final String fontAwesomeName;

  private ButtonKey() {
    // Lowercases the constant name and turns underscores into dots, so NO_IMAGE becomes
    // "button.no.image".
    this.key="button."+this.name().toLowerCase().replace('_', '.');
    this.fontAwesomeName=null;
  }

  private ButtonKey(String aKey) {
    this.key=aKey;
    this.fontAwesomeName=null;
  }

  private ButtonKey(String aKey, String aFontAwesomeName) {
    this.key=aKey;
    this.fontAwesomeName=aFontAwesomeName;
  }

  public String getKey() {
    return this.key;
  }

  public String getFontAwesomeName() {
    return this.fontAwesomeName;
  }

  public boolean isFontAwesomeName() {
    // Lets callers test for an icon before using it, since getFontAwesomeNameCss does no such
    // check.
    return !StringUtil.isEmptyOrNull(this.fontAwesomeName);
  }

  public Map<String, String> getFontAwesomeNameCss() {
    // Builds a fresh single-entry map on each call, with attribute "class" set to the icon string.
    // For a constant without an icon the value is null, which a TreeMap accepts as a value.
    Map<String, String> aStyleMap=new TreeMap<String, String>();
    aStyleMap.put("class", this.fontAwesomeName);
    return aStyleMap;
  }

}
