/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.uimanager;

/** React Native's layout node of a view; the stand-in lays nothing out. */
public class LayoutShadowNode {
}
