/*
 * Draws onto an ImageData surface. The constructor clips to the full surface bounds and derives
 * the configuration from the surface. create builds a new instance over the same surface and
 * copies this one's drawing state into it. Text and glyph vectors are drawn by filling their
 * outlines.
 */
package unnamed;

public class RasterGraphics extends BaseGraphics2D {
    public ImageData surface = null;
    public IntRect clipRect = null;

    public RasterGraphics(ImageData surface) {
        this.surface = surface;
        this.clipRect = new IntRect(0, 0, surface.size.width, surface.size.height);
        this.clip(clipRect);
        this.configuration = GraphicsUtils.createConfiguration(surface);
        this.background = DefaultColor.DEFAULT;
    }

    @Override
    public GraphicsCopy create() {
        // The constructor resets clip, configuration and background; the assignments below then
        // carry over clip shape, composite, color, paint, stroke, hints, font, transform and color
        // space.
        RasterGraphics gfx = new RasterGraphics(surface);


        if (this.clipShape == null) {
            gfx.clipShape = null;
        } else {
            gfx.clipShape = new ClipShape(this.clipShape);
        }
        gfx.composite = this.composite;
        gfx.setColor(this.color);
        gfx.setPaint(this.paint);
        gfx.stroke = this.stroke;
        gfx.hints = this.hints;
        gfx.font = this.font;
        gfx.transform = new AffineTransformWrapper(this.transform);
        // The copied transform is wired to the copy's own transformListener, so changes reach the
        // new instance rather than this one.
        gfx.transform.addListener(gfx.transformListener);
        gfx.colorSpace = new ColorSpace(this.colorSpace);

        return gfx;
    }


    @Override
    public void drawString(String s, float x, float y) {
        Font2 font = this.font;
        FontRenderContext frc = getFontRenderContext();
        // The string is laid out into glyph outlines placed at (x, y) and filled as shapes.
        GlyphLayout gv = new GlyphLayout(s.toCharArray(), frc, font, 0);
        this.fill(gv.getOutline(x, y));
    }

    @Override
    public void drawGlyphVector(GlyphVector g, float x, float y) {
        this.fill(g.getOutline(x, y));
    }


    @Override
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {

    }

}
