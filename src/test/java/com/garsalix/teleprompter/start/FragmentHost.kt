package com.garsalix.teleprompter.start

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelvovik.fragment.recorder.RecorderMenuListener
import com.pelvovik.handler.edit.EditDataHandler
import com.pelvovik.listener.VideoHandlerListener
import com.vecore.models.MediaObject
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * The step `fragment:CLASS?k=v&...`: a plain activity hosts a library fragment that no screen of the
 * app hosts. The fragment is built as a caller would: through its own newInstance (a static method
 * or one on its companion) taking the values in the order given, each converted to its parameter's
 * type; a fragment without one is built with its constructor and each value goes to its field of
 * that name. Its listeners (parameters or lateinit fields of an interface type that no value gives)
 * are answered by one that reports each call as "[result] CLASS.method(args)" with the screen text.
 * A CLASS without a package is one of the image-effect UI SDK's (com.solnero.imageeffectuisdk.ui.fragment).
 * The host itself answers what the multi-track editor's fragments ask of their screen, reported alike
 * ("[result] INTERFACE.method(args)"): the camera menu's RecorderMenuListener (RecorderFragment), the
 * editor's VideoHandlerListener (MaskFragment; its preview is a blank area under the fragment, the
 * timeline is empty (0..0), undo steps are kept). A MediaObject value is the media of that path.
 */
class FragmentHostActivity : AppCompatActivity(),
    RecorderMenuListener by listener(RecorderMenuListener::class.java, RecorderMenuListener::class.java) as RecorderMenuListener,
    VideoHandlerListener by listener(VideoHandlerListener::class.java, VideoHandlerListener::class.java) as VideoHandlerListener {
    private lateinit var preview: FrameLayout
    private val steps = EditDataHandler()

    override fun getContainer() = preview
    override fun getParamHandler() = steps
    override fun getIndexTime() = intArrayOf(0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(resources.getIdentifier("Theme.AppCompat.Light.NoActionBar", "style", packageName))
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        preview = FrameLayout(this)
        setContentView(FrameLayout(this).apply { addView(preview); addView(container) })
        val spec = intent.getStringExtra(SPEC)!!
        supportFragmentManager.beginTransaction().add(container.id, build(spec)).commitNow()
    }

    companion object {
        private const val SPEC = "fragment"

        fun intent(spec: String): Intent {
            val app = RuntimeEnvironment.getApplication()
            return Intent().setClassName(app.packageName, FragmentHostActivity::class.java.name).putExtra(SPEC, spec)
        }

        fun build(spec: String): Fragment {
            val name = spec.substringBefore('?').let { if ('.' in it) it else "com.solnero.imageeffectuisdk.ui.fragment.$it" }
            val cls = Class.forName(name)
            val args = if ('?' in spec) spec.substringAfter('?').split('&').filter { it.isNotEmpty() }
                .map { it.substringBefore('=') to it.substringAfter('=', "") } else emptyList()
            factory(cls, args.size)?.let { (target, method) ->
                val values = ArrayDeque(args.map { it.second })
                val params = method.parameterTypes.map { type ->
                    if (type.isInterface && type.name != "java.lang.CharSequence") listener(cls, type) else convert(values.removeFirst(), type)
                }
                return method.invoke(target, *params.toTypedArray()) as Fragment
            }
            val fragment = cls.getDeclaredConstructor().newInstance() as Fragment
            for ((key, value) in args) {
                val field = cls.getDeclaredField(key).apply { isAccessible = true }
                field.set(fragment, convert(value, field.type))
            }
            for (field in cls.declaredFields) if (field.type.isInterface && !Modifier.isStatic(field.modifiers)) {
                field.isAccessible = true
                if (field.get(fragment) == null) field.set(fragment, listener(cls, field.type))
            }
            return fragment
        }

        /** Its newInstance whose parameters, less the listeners, take [count] values. */
        private fun factory(cls: Class<*>, count: Int): Pair<Any?, Method>? {
            fun fits(m: Method) = m.name == "newInstance" && m.parameterTypes.count { !it.isInterface || it.name == "java.lang.CharSequence" } == count
            cls.declaredMethods.firstOrNull { Modifier.isStatic(it.modifiers) && fits(it) }?.let { return null to it }
            val companion = runCatching { cls.getDeclaredField("Companion").apply { isAccessible = true }.get(null) }.getOrNull()
                ?: return null
            return companion.javaClass.declaredMethods.firstOrNull { fits(it) }?.let { companion to it.apply { isAccessible = true } }
        }

        private fun convert(value: String, type: Class<*>): Any? = when {
            type == String::class.java || type == CharSequence::class.java -> value
            type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> value.toInt()
            type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> value.toLong()
            type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> value.toBoolean()
            type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> value.toFloat()
            type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> value.toDouble()
            type.isEnum -> type.enumConstants.first { (it as Enum<*>).name == value }
            type == File::class.java -> File(value)
            type == Uri::class.java -> Uri.parse(value)
            type == MediaObject::class.java -> MediaObject(value)
            else -> error("a ${type.simpleName} can't be given as text (\"$value\")")
        }

        private fun listener(owner: Class<*>, type: Class<*>): Any =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                when (method.name) {
                    "toString" -> "listener of ${owner.simpleName}"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    else -> {
                        DeviceSetup.report("${owner.simpleName}.${method.name}(${args?.joinToString() ?: ""})")
                        when (method.returnType) {
                            Boolean::class.javaPrimitiveType -> false
                            Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, Short::class.javaPrimitiveType, Byte::class.javaPrimitiveType ->
                                java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0)
                            else -> null
                        }
                    }
                }
            }
    }
}
