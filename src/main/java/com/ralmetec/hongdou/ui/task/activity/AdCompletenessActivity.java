/*
 * Empty class with no supertype, fields or methods, so it does nothing.
 */
package com.ralmetec.hongdou.ui.task.activity;

public class AdCompletenessActivity
         {
}
