/*
 * Holds four mutable int identifiers for boolean resources, numbered 2130968576 through 2130968579
 * in field order.
 */
package com.beldetec.jieyandaka;

/** 布尔*/
@SuppressWarnings("ALL")
public final class R$bool {
  public static int abc_action_bar_embed_tabs = 2130968576;

  public static int abc_config_actionMenuItemAllCaps = 2130968577;

  public static int config_materialPreferenceIconSpaceReserved = 2130968578;

  public static int mtrl_btn_textappearance_all_caps = 2130968579;

  private R$bool() {
  }
}
