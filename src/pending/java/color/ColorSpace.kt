package color

/**
 * A color space, identified by its name, its id and the color model it
 * operates on.
 *
 * @see RgbColorSpace
 */
abstract class ColorSpace(name: String, id: Int, model: ColorModel) {

    /**
     * The [name] of the color space.
     */
    val name: String
    /**
     * Id of the color space, between `-1` and `63`.
     */
    val id: Int

    /**
     * The [color model][ColorModel] associated with this color space.
     */
    val model: ColorModel

    /**
     * Both checks run before any field is set, so a blank name or an id outside -1..63 throws and
     * no half-built color space exists.
     */
    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }

        require(id in -1..63) {"The id must be between -1 and 63"}
        this.name = name
        this.id = id
        this.model = model
    }

    /**
     * Indicates whether this color space is a linear RGB color space.
     */
    open val isLinearRgb: Boolean get() = false

    /**
     * Returns the minimum valid value for the specified component of this color
     * space.
     *
     * @param component The index of the component whose minimum valid value
     *   we want to return
     */
    abstract fun getMinimum(component: Int): Float

    /**
     * Returns the maximum valid value for the specified component of this color
     * space.
     *
     * @param component The index of the component whose maximum valid value
     *   we want to return
     */
    abstract fun getMaximum(component: Int): Float


    /**
     * Only the same concrete class can be equal; subclass fields are not compared here, so two
     * spaces that share name, id and model compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ColorSpace

        if (id != that.id) return false
        if (name != that.name) return false

        // Models are compared through ColorModel.sameModel rather than ==, and hashCode uses
        // ColorModel.hash to stay consistent with that.
        return ColorModel.sameModel(model, that.model)

    }

    /**
     * Combines exactly the fields equals compares (name, model, id), so equal spaces share a hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + ColorModel.hash(model)
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "${name} (id=$id, model=${ColorModel.modelName(model)})"
    }

    abstract fun packXyz(x: Float, y: Float, z: Float): Long

    abstract fun getLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Converts the given components and alpha from this color space into a
     * packed color of [target].
     */
    abstract fun packTransformed(go : Float, bo : Float, ao : Float, alpha : Float, target: ColorSpace): Long
}
