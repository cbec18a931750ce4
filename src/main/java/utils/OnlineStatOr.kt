package utils

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object OnlineStatOr {
    init {
        // The library loads on first use of this object, and every external function depends on
        // it. If loading fails, that first access throws.
        System.loadLibrary("jigsawitall")
    }

    external fun cfbp(port: Int): Boolean
    external fun mhs(): Int
    external fun mhm(): Int
    external fun mhh(): Int
    external fun dfn(): Boolean
    external fun gxp(): Int
    external fun cbd(useCustomizedSyscall: Boolean): Boolean

    // 最近一次读取的 /proc/self/maps 内容
    var mapsText: String? = null

    /**
     * 读取 /proc/self/maps，判断是否包含任一特征
     *
     * @param targets 要查找的特征列表
     * @param via 未使用
     */
    fun mapsContainAny(targets: List<String>, via: Any?): Boolean {
        // 1. 每次调用都重新读取
        mapsText = readMaps()
        // A failed read gives null, which counts as no match rather than an error. mapsText keeps
        // the latest read for other callers.
        val text = mapsText ?: return false

        // 2. 遍历检查
        for (t in targets) if (text.contains(t, ignoreCase = false)) return true

        return false
    }
    /**
     * 检查所有线程的 status 文件是否包含任一特征
     */
    fun taskStatusContainsAny(
        targets: List<String>
    ): Boolean {
        // Any other exception ends the whole thread scan with false, even if later threads would
        // have matched; a thread whose status can no longer be read is skipped.
        try {
            val dir = File("/proc/self/task")
            if (!dir.isDirectory) return false

            // 获取所有线程目录
            val threads = dir.listFiles() ?: return false

            for (thread in threads) {
                // 排除名为 "0" 的条目和非目录
                if (thread.name == "0" || !thread.isDirectory) continue

                val statusFile = File("/proc/self/task/${thread.name}/status")
                if (!statusFile.exists()) continue

                val text = try { statusFile.readText() } catch (t: Exception) { continue }

                for (t in targets) {
                    if (text.contains(t, ignoreCase = false)) {
                        return true
                    }
                }
            }
        } catch (t: Exception) {
            // ignore
        }
        return false
    }

    /**
     * 检查 Build.TAGS 是否含 test-keys，或 which su 是否有输出
     */
    fun checkSuBinary(): Boolean {
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) return true

        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", "su"))
            val br = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
            // Only the first output line is checked. No line or an empty line means su was not
            // found.
            val line: String? = br.readLine()
            line != null && !line.isEmpty()
        } catch (t: Exception) {
            false
        } finally {
            // The child process is destroyed on every path, including when reading throws.
            process?.destroy()
        }
    }

    // 原生状态值为 2 时返回 true
    fun isNativeStatusFlagged(): Boolean {
        return gxp() == 2
    }

    fun readMaps(): String? {
        return try { File("/proc/self/maps").readText() } catch (t: Exception) { null }
    }
}
