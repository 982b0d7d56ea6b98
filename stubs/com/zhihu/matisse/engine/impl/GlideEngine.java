// Stand-in for Matisse's Glide thumbnail loader (com.zhihu.matisse.engine.impl.GlideEngine);
// Matisse is not served by Maven Central. The system picker the stand-in opens draws its own
// thumbnails, so this engine loads nothing.
package com.zhihu.matisse.engine.impl;

/**
 * The thumbnail engine handed to SelectionCreator.imageEngine.
 */
public class GlideEngine {
}
