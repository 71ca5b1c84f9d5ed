/*
 * Names four custom dialog variants as constants of one enum.
 */
package com.soldania.crypto.entity;

/***
 * 自定义dialog 枚举
 */
public enum DialogType {
    CODE_DIALOG, NORMAL_DIALOG, ONLY_BTN_DIALOG, EDITTEXT_DIALOG
}
