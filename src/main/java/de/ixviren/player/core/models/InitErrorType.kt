/*
 * Names seven kinds of initialization failure, the last being UnknownError.
 */
package de.ixviren.player.core.models

enum class InitErrorType {
  JsBridgeInitError,
  JsCreatePlayerError,
  MetadataFetchError,
  UserTokenError,
  LiveAssetPrepareError,
  LiveOdcAssetPrepareError,
  UnknownError
}
