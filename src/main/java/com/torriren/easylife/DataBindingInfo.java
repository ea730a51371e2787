/*
 * An empty class with only a no-argument constructor and no state.
 */
package com.torriren.easylife;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
