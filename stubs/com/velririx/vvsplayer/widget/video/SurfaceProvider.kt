// Stand-in for the player SDK's surface provider (the SDK's renderer is not rebuilt): the surface container
// only creates its providers.
package com.velririx.vvsplayer.widget.video

interface SurfaceProvider
