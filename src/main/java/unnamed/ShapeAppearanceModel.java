/*
 * Describes the outline of a rectangle as four corner treatments, each with its own corner size,
 * plus four edge treatments, all held in public mutable fields. Models come from the default
 * constructor, from a Builder, or from Android styled attributes. builderFromStyleAttributes reads
 * the shape appearance and overlay style IDs from a view's attributes, then builderFromStyle reads
 * corner families and sizes from those styles. For each corner, a specific value wins over a
 * general one, and the general one wins over the caller's default. isRoundRect then reports
 * whether a model reduces to a plain rounded rectangle for given bounds.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public class ShapeAppearanceModel {
   public static final CornerSize halfCornerSize = new HeightRatioSize(0.5F);
   public PathSegmentSink bottomLeftCorner;
   public CornerSize bottomLeftCornerSize;
   public PathSegmentSink bottomRightCorner;
   public CornerSize bottomRightCornerSize;
   public EdgeTreatment bottomEdge;
   public EdgeTreatment leftEdge;
   public EdgeTreatment rightEdge;
   public EdgeTreatment topEdge;
   public PathSegmentSink topLeftCorner;
   public CornerSize topLeftCornerSize;
   public PathSegmentSink topRightCorner;
   public CornerSize topRightCornerSize;

   /**
    * Same starting state as a new Builder: rounded treatments at every corner, zero absolute sizes
    * and a base EdgeTreatment on each side.
    */
   public ShapeAppearanceModel() {
      this.topLeftCorner = new RoundedCornerTreatment();
      this.topRightCorner = new RoundedCornerTreatment();
      this.bottomRightCorner = new RoundedCornerTreatment();
      this.bottomLeftCorner = new RoundedCornerTreatment();
      this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topEdge = new EdgeTreatment();
      this.rightEdge = new EdgeTreatment();
      this.bottomEdge = new EdgeTreatment();
      this.leftEdge = new EdgeTreatment();
   }

   /**
    * Treatment and size objects are shared with the builder, not copied. Later changes to the
    * state of those objects show in this model, while reassigning the builder's fields after build
    * does not.
    */
   public ShapeAppearanceModel(Builder builder, ShapeAppearanceModelMarker marker) {
      this.topLeftCorner = builder.topLeftCorner;
      this.topRightCorner = builder.topRightCorner;
      this.bottomRightCorner = builder.bottomRightCorner;
      this.bottomLeftCorner = builder.bottomLeftCorner;
      this.topLeftCornerSize = builder.topLeftCornerSize;
      this.topRightCornerSize = builder.topRightCornerSize;
      this.bottomRightCornerSize = builder.bottomRightCornerSize;
      this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
      this.topEdge = builder.topEdge;
      this.rightEdge = builder.rightEdge;
      this.bottomEdge = builder.bottomEdge;
      this.leftEdge = builder.leftEdge;
   }

   /**
    * When an overlay is given, the base style becomes the theme of a wrapping context and the
    * overlay is the style read. Values in the overlay then take precedence, and those it leaves
    * out can resolve from the base style applied as theme.
    */
   public static Builder builderFromStyle(Context context, int styleResId, int overlayResId, CornerSize defaultCornerSize) {
      Context styledContext = context;
      int styleRes = styleResId;
      if (overlayResId != 0) {
         styledContext = new ContextThemeWrapper(context, styleResId);
         styleRes = overlayResId;
      }

      // The TypedArray must be recycled, so the whole read sits in try/finally and the array is
      // released even when a lookup throws.
      TypedArray attributes = styledContext.obtainStyledAttributes(styleRes, ShapeStyleable.ShapeAppearance);

      try {
         // Families fall back from each corner to the general cornerFamily, then to 0. For
         // example, cornerFamily=1 with only cornerFamilyTopLeft=0 set gives top-left 0 and the
         // other three corners 1.
         int cornerFamily = attributes.getInt(ShapeStyleable.ShapeAppearance_cornerFamily, 0);
         int cornerFamilyTopLeft = attributes.getInt(ShapeStyleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
         int cornerFamilyTopRight = attributes.getInt(ShapeStyleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
         int cornerFamilyBottomRight = attributes.getInt(ShapeStyleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
         int cornerFamilyBottomLeft = attributes.getInt(ShapeStyleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
         // Sizes cascade the same way: the per-corner attribute, then cornerSize, then
         // defaultCornerSize.
         CornerSize cornerSize = readCornerSize(attributes, ShapeStyleable.ShapeAppearance_cornerSize, defaultCornerSize);
         CornerSize topLeftSize = readCornerSize(attributes, ShapeStyleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
         CornerSize topRightSize = readCornerSize(attributes, ShapeStyleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
         CornerSize bottomRightSize = readCornerSize(attributes, ShapeStyleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
         CornerSize bottomLeftSize = readCornerSize(attributes, ShapeStyleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
         Builder builder = new Builder();
         // getTreatmentSize gives -1 for a treatment without its own size, and the guard skips the
         // setter in that case.
         builder.topLeftCorner = AppLog.createCornerTreatment(cornerFamilyTopLeft);
         float topLeftTreatmentSize = Builder.getTreatmentSize(builder.topLeftCorner);
         if (topLeftTreatmentSize != -1.0F) {
            builder.setTopLeftCornerSize(topLeftTreatmentSize);
         }
         // The size this corner ends with comes from the attribute cascade above.
         builder.topLeftCornerSize = topLeftSize;
         // The remaining three corners repeat the same steps: create the treatment, apply its own
         // size when it has one, then assign the size from the cascade.
         builder.topRightCorner = AppLog.createCornerTreatment(cornerFamilyTopRight);
         float topRightTreatmentSize = Builder.getTreatmentSize(builder.topRightCorner);
         if (topRightTreatmentSize != -1.0F) {
            builder.setTopRightCornerSize(topRightTreatmentSize);
         }
         builder.topRightCornerSize = topRightSize;
         builder.bottomRightCorner = AppLog.createCornerTreatment(cornerFamilyBottomRight);
         float bottomRightTreatmentSize = Builder.getTreatmentSize(builder.bottomRightCorner);
         if (bottomRightTreatmentSize != -1.0F) {
            builder.setBottomRightCornerSize(bottomRightTreatmentSize);
         }
         builder.bottomRightCornerSize = bottomRightSize;
         builder.bottomLeftCorner = AppLog.createCornerTreatment(cornerFamilyBottomLeft);
         float bottomLeftTreatmentSize = Builder.getTreatmentSize(builder.bottomLeftCorner);
         if (bottomLeftTreatmentSize != -1.0F) {
            builder.setBottomLeftCornerSize(bottomLeftTreatmentSize);
         }
         builder.bottomLeftCornerSize = bottomLeftSize;
         return builder;
      } finally {
         attributes.recycle();
      }
   }

   /**
    * Uses a zero absolute size as the last fallback for any corner the styles leave unset.
    */
   public static Builder builderFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return builderFromStyleAttributes(context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(0));
   }

   public static Builder builderFromStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
      // Only the two style resource IDs are read here; the array is recycled before the heavier
      // read in builderFromStyle.
      TypedArray attributes = context.obtainStyledAttributes(attrs, ShapeStyleable.MaterialShape, defStyleAttr, defStyleRes);
      int shapeAppearanceResId = attributes.getResourceId(ShapeStyleable.MaterialShape_shapeAppearance, 0);
      // An ID of 0 (attribute unset) makes builderFromStyle read the shape appearance style
      // directly, with no overlay.
      int shapeAppearanceOverlayResId = attributes.getResourceId(ShapeStyleable.MaterialShape_shapeAppearanceOverlay, 0);
      attributes.recycle();
      return builderFromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
   }

   // Dimension values give an absolute size, fraction values a relative one.
   public static CornerSize readCornerSize(TypedArray attributes, int index, CornerSize defaultValue) {
      // Null when the attribute is not set. Types other than dimension and fraction also fall back
      // to defaultValue.
      TypedValue value = attributes.peekValue(index);
      if (value == null) {
         return defaultValue;
      } else {
         int type = value.type;
         if (type == TypedValue.TYPE_DIMENSION) {
            // The dimension is converted to whole pixels for the current display. For example, 8dp
            // at density 2.0 becomes 16, and a nonzero value never rounds down to 0.
            return new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics()));
         } else {
            // With base and pbase both 1, a fraction of "50%" or "50%p" yields 0.5.
            return type == TypedValue.TYPE_FRACTION ? new HeightRatioSize(value.getFraction(1.0F, 1.0F)) : defaultValue;
         }
      }
   }

   /**
    * True only when three conditions all hold. Every edge's class is exactly EdgeTreatment
    * (getClass, so subclasses fail). All four corner sizes compute to the same float for these
    * bounds. Every corner is a RoundedCornerTreatment (instanceof, so subclasses pass).
    */
   public boolean isRoundRect(RectF bounds) {
      boolean leftEdgeDefault = this.leftEdge.getClass().equals(EdgeTreatment.class);
      boolean rightEdgeDefault = this.rightEdge.getClass().equals(EdgeTreatment.class);
      boolean topEdgeDefault = this.topEdge.getClass().equals(EdgeTreatment.class);
      boolean bottomEdgeDefault = this.bottomEdge.getClass().equals(EdgeTreatment.class);
      float topLeftSize = this.topLeftCornerSize.computeSize(bounds);
      boolean sameCornerSizes;
      // Sizes are compared after computing against bounds, because relative sizes depend on them.
      // Exact float equality is used, so 8.0 against 8.0001 gives false.
      if (this.topRightCornerSize.computeSize(bounds) == topLeftSize && this.bottomLeftCornerSize.computeSize(bounds) == topLeftSize && this.bottomRightCornerSize.computeSize(bounds) == topLeftSize) {
         sameCornerSizes = true;
      } else {
         sameCornerSizes = false;
      }

      boolean allRounded;
      if (this.topRightCorner instanceof RoundedCornerTreatment && this.topLeftCorner instanceof RoundedCornerTreatment && this.bottomRightCorner instanceof RoundedCornerTreatment && this.bottomLeftCorner instanceof RoundedCornerTreatment) {
         allRounded = true;
      } else {
         allRounded = false;
      }

      return leftEdgeDefault && rightEdgeDefault && topEdgeDefault && bottomEdgeDefault && sameCornerSizes && allRounded;
   }

   /**
    * The result keeps this model's treatments and edges but gives every corner an absolute size,
    * replacing any relative ones; this model is left unchanged.
    */
   public ShapeAppearanceModel withCornerSize(float cornerSize) {
      return (new Builder(this)).setAllCornerSizes(cornerSize).build();
   }

   /**
    * Mutable staging area for a model; its field defaults match the no-arg model constructor.
    */
   public static final class Builder {
      public PathSegmentSink bottomLeftCorner = new RoundedCornerTreatment();
      public CornerSize bottomLeftCornerSize;
      public PathSegmentSink bottomRightCorner = new RoundedCornerTreatment();
      public CornerSize bottomRightCornerSize;
      public EdgeTreatment bottomEdge = new EdgeTreatment();
      public EdgeTreatment leftEdge = new EdgeTreatment();
      public EdgeTreatment rightEdge = new EdgeTreatment();
      public EdgeTreatment topEdge = new EdgeTreatment();
      public PathSegmentSink topLeftCorner = new RoundedCornerTreatment();
      public CornerSize topLeftCornerSize;
      public PathSegmentSink topRightCorner = new RoundedCornerTreatment();
      public CornerSize topRightCornerSize;

      public Builder() {
         this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
         this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
         this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
         this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
      }

      /**
       * Starts from the model's current objects by reference, so the builder and the model share
       * the same treatment and size instances.
       */
      public Builder(ShapeAppearanceModel model) {
         this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
         this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
         this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
         this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
         this.topLeftCorner = model.topLeftCorner;
         this.topRightCorner = model.topRightCorner;
         this.bottomRightCorner = model.bottomRightCorner;
         this.bottomLeftCorner = model.bottomLeftCorner;
         this.topLeftCornerSize = model.topLeftCornerSize;
         this.topRightCornerSize = model.topRightCornerSize;
         this.bottomRightCornerSize = model.bottomRightCornerSize;
         this.bottomLeftCornerSize = model.bottomLeftCornerSize;
         this.topEdge = model.topEdge;
         this.rightEdge = model.rightEdge;
         this.bottomEdge = model.bottomEdge;
         this.leftEdge = model.leftEdge;
      }

      // Returns -1 when the treatment carries no size of its own.
      public static float getTreatmentSize(PathSegmentSink treatment) {
         float size;
         // A rounded treatment reports its radius and a cut treatment its size; any other type,
         // including null (instanceof is false for null), returns -1.
         if (treatment instanceof RoundedCornerTreatment) {
            size = ((RoundedCornerTreatment)treatment).radius;
         } else {
            if (!(treatment instanceof CutCornerTreatment)) {
               return -1.0F;
            }

            size = ((CutCornerTreatment)treatment).size;
         }

         return size;
      }

      /**
       * Each call makes a new model holding the builder's current objects, so the builder can be
       * changed and built again.
       */
      public ShapeAppearanceModel build() {
         return new ShapeAppearanceModel(this, null);
      }

      /**
       * Replaces all four sizes with the same absolute value and returns this for chaining.
       */
      public Builder setAllCornerSizes(float cornerSize) {
         this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
         this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
         this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
         this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      /**
       * Each single-corner setter replaces only its own corner's size with an absolute value and
       * returns this for chaining.
       */
      public Builder setBottomLeftCornerSize(float cornerSize) {
         this.bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      public Builder setBottomRightCornerSize(float cornerSize) {
         this.bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      public Builder setTopLeftCornerSize(float cornerSize) {
         this.topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }

      public Builder setTopRightCornerSize(float cornerSize) {
         this.topRightCornerSize = new AbsoluteCornerSize(cornerSize);
         return this;
      }
   }
}
