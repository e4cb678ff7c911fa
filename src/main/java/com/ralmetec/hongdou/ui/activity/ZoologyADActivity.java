/*
 * Empty class with no members, no supertype and no behaviour.
 */
package com.ralmetec.hongdou.ui.activity;

public class ZoologyADActivity   {
}
