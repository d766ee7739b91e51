/*
 * Names the two directions a camera can face, back and front.
 */
package io.velsalio.qrcode.camera.open;

public enum CameraFacing {

  BACK,
  FRONT

}
