/*
 * Each request goes through one handler that routes it while holding the server object's lock, the
 * lock event() also takes, so the event map is read and changed one request at a time. A
 * BadRequest becomes a 400 reply, and the exchange is closed in every case. A GET under
 * /upload/files/ serves a stored upload, and any other method gets 405. A known POST path gets a
 * 200 JSON reply whose status field carries any refusal, and an unknown one gets 404. Events are
 * kept by taskID, and each submit merges its fields into a copy of the stored event, so a later
 * publish call keeps the earlier fields.
 */
package com.ralrovik.srapp.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Stand-in for the app's backend, which can't be reached from here: the API of di/ApiModule.kt
 * (under /api/) and the image upload service of di/ApiUploadModule.kt (under /upload/), served on
 * a loopback port. Users, dealers and the current app version come from data.json beside this
 * file; events and uploaded files are kept while the server runs. start() points the app at it
 * through the settings srapp.api.url and srapp.upload.url.
 */
class BackendServer(dataFile: File = File("stubs/backend/data.json"), port: Int = 0) {

    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val events = LinkedHashMap<String, JsonObject>()
    /** Paths of the requests received, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private val uploadDir: File = Files.createTempDirectory("srapp-uploads").toFile()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val baseUrl get() = "http://${server.address.address.hostAddress}:${server.address.port}"
    val apiUrl get() = "$baseUrl/api/"
    val uploadUrl get() = "$baseUrl/upload/"

    fun start(): BackendServer {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { route(exchange) }
            } catch (e: BadRequest) {
                send(exchange, 400, JsonObject().apply { addProperty("message", e.message) })
            } finally {
                exchange.close()
            }
        }
        server.start()
        System.setProperty("srapp.api.url", apiUrl)
        System.setProperty("srapp.upload.url", uploadUrl)
        return this
    }

    fun stop() = server.stop(0)

    /** The stored event of that task id, with every field it was sent. */
    fun event(taskID: String): JsonObject? = synchronized(this) { events[taskID]?.deepCopy() }

    fun uploadedFile(name: String): File? = File(uploadDir, name).takeIf { it.isFile }

    private class BadRequest(message: String) : Exception(message)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += path
        if (exchange.requestMethod == "GET" && path.startsWith("/upload/files/")) return serveFile(exchange, path.substringAfterLast('/'))
        if (exchange.requestMethod != "POST") return send(exchange, 405, message("Method not allowed"))
        val body = exchange.requestBody.readBytes()
        val reply: JsonElement = when (path) {
            "/api/master/check_version" -> data["version"]
            "/api/pica/auth/do_login" -> login(form(body))
            "/api/master/get_maindealer_area" -> mainDealer(form(body))
            "/api/master/getTitleActiveEvent" -> monthlyEvents(form(body))
            "/api/pica/task/submit_event" -> submitEvent(json(body))
            "/api/master/getDetailActiveEvent" -> detailEvent(json(body))
            "/api/pica/task/delete_event" -> deleteEvent(form(body))
            "/upload/uploadImage" -> upload(exchange.requestHeaders.getFirst("Content-Type").orEmpty(), body)
            else -> return send(exchange, 404, message("Not found: $path"))
        }
        send(exchange, 200, reply)
    }

    // ---- API

    private fun login(form: Map<String, String>): JsonObject {
        val username = form["username"].orEmpty()
        val password = form["password"].orEmpty()
        if (username.isEmpty() || password.isEmpty()) return failure("Username dan password harus diisi")
        val user = user(username)
        if (user == null || user.str("password") != password) return failure("Username atau password salah")
        val dealer = dealer(user.str("md_code").orEmpty())
        return success("Login berhasil", JsonObject().apply {
            addProperty("username", username)
            addProperty("name", user.str("name"))
            addProperty("md_code", user.str("md_code"))
            addProperty("md_name", dealer?.str("name"))
        })
    }

    private fun mainDealer(form: Map<String, String>): JsonObject {
        val dealer = dealer(form["md_code"].orEmpty()) ?: return failure("Main dealer tidak ditemukan")
        if (user(form["username"].orEmpty())?.str("md_code") != dealer.str("md_code")) return failure("User tidak terdaftar di main dealer ini")
        return JsonObject().apply {
            addProperty("status", true)
            add("sr_center", JsonObject().apply { addProperty("sr_center", dealer.str("sr_center")) })
            add("city", dealer["cities"])
            add("target", JsonArray().apply {
                dealer["targets"].asJsonObject.entrySet().forEach { (code, target) ->
                    add(JsonObject().apply { addProperty("jenis_kegiatan", code.toInt()); add("target", target) })
                }
            })
            add("maindealer", JsonObject().apply {
                addProperty("id", dealer.str("md_code"))
                addProperty("name", dealer.str("name"))
                addProperty("address", dealer.str("address"))
                addProperty("sr_center", dealer.str("sr_center"))
                addProperty("timezone", dealer.str("timezone"))
            })
        }
    }

    private fun monthlyEvents(form: Map<String, String>): JsonObject {
        val username = form["username"].orEmpty()
        val dealer = dealer(form["md_code"].orEmpty()) ?: return failure("Main dealer tidak ditemukan")
        if (user(username)?.str("md_code") != dealer.str("md_code")) return failure("User tidak terdaftar di main dealer ini")
        val code = eventCode(form["jenis_kegiatan"]) ?: return failure("Jenis kegiatan tidak dikenal")
        val thisMonth = LocalDate.now().withDayOfMonth(1)
        val mine = events.values.filter {
            it.str("username") == username && it.str("md_code") == dealer.str("md_code") &&
                it["jenis_kegiatan"].asInt == code && eventDate(it)?.withDayOfMonth(1) == thisMonth
        }
        return JsonObject().apply {
            addProperty("status", true)
            add("events", JsonArray().apply {
                mine.forEach { event ->
                    add(JsonObject().apply {
                        addProperty("id", event.str("taskID"))
                        listOf("username", "nama", "tgl_pelaksanaan", "proposal_biaya", "biaya_actual", "rasio_biaya")
                            .forEach { key -> addProperty(key, event.str(key)) }
                        addProperty("lokasi_pelaksanaan", locationLabel(event))
                        addProperty("publish_done", published(event))
                        addProperty("imageDone", if (imagesDone(event) >= imagesNeeded(code)) 1 else 0)
                    })
                }
            })
            add("target", JsonObject().apply {
                addProperty("target", dealer["targets"].asJsonObject[code.toString()]?.asInt ?: 0)
                addProperty("onprogress", mine.count { published(it) == 0 })
                addProperty("done", mine.count { published(it) == 1 })
            })
        }
    }

    private fun submitEvent(request: JsonObject): JsonObject {
        val taskID = request.str("taskID")
        if (taskID.isNullOrBlank()) return failure("taskID harus diisi")
        val user = user(request.str("username").orEmpty()) ?: return failure("User tidak dikenal")
        if (user.str("md_code") != request.str("md_code")) return failure("User tidak terdaftar di main dealer ini")
        val code = eventCode(request.str("jenis_kegiatan")) ?: return failure("Jenis kegiatan tidak dikenal")
        val publish = request.str("publish_done")?.toIntOrNull()
        if (publish != 0 && publish != 1) return failure("publish_done harus 0 atau 1")
        if (request.str("nama") == null || request.str("tgl_pelaksanaan") == null) return failure("Nama dan tanggal kegiatan harus diisi")
        val existing = events[taskID]
        if (existing != null && existing.str("username") != request.str("username")) return failure("Kegiatan milik user lain")
        val event = existing?.deepCopy() ?: JsonObject()
        request.entrySet().forEach { (key, value) -> event.add(key, value) }
        if (eventDate(event) == null) return failure("Tanggal kegiatan tidak valid")
        if (publish == 1 && imagesDone(event) < imagesNeeded(code)) return failure("Foto kegiatan belum lengkap")
        events[taskID] = event
        return success("Data berhasil disimpan", gson.toJsonTree(taskID))
    }

    private fun detailEvent(request: JsonObject): JsonObject {
        val event = events[request.str("taskID").orEmpty()]
        if (event == null || event.str("username") != request.str("username") || event.str("md_code") != request.str("md_code"))
            return failure("Data tidak ditemukan")
        val code = event["jenis_kegiatan"].asInt
        val need = imagesNeeded(code)
        val done = imagesDone(event)
        return success("OK", JsonObject().apply {
            addProperty("id", event.str("taskID"))
            listOf("nama", "tgl_pelaksanaan", "narasumber_dishub", "narasumber_kepolisian").forEach { addProperty(it, event.str(it)) }
            listOf("alamat", "kab_kota", "materi", "jumlah_peserta").forEach { addProperty(it, event.str(it).orEmpty()) }
            addProperty("proposal_biaya", number(event.str("proposal_biaya")))
            addProperty("biaya_actual", number(event.str("biaya_actual")))
            addProperty("rasio_biaya", (number(event.str("rasio_biaya")) ?: 0L).toString())
            addProperty("lokasi_pelaksanaan", locationLabel(event))
            // a slot without a photo has no URL
            (1..6).forEach { addProperty("iv_img$it", image(event, it).ifEmpty { null }) }
            addProperty("total_image_need", need)
            addProperty("total_image_done", done)
            addProperty("total_image", "$done/$need")
        })
    }

    private fun deleteEvent(form: Map<String, String>): JsonObject {
        val event = events[form["id"].orEmpty()]
        if (event == null || event.str("jenis_kegiatan") != form["jenis_kegiatan"]) return failure("Data tidak ditemukan")
        if (published(event) == 1) return failure("Kegiatan yang sudah dipublish tidak dapat dihapus")
        events.remove(form["id"])
        return success("Data berhasil dihapus", gson.toJsonTree(form["id"]))
    }

    // ---- upload service

    private fun upload(contentType: String, body: ByteArray): JsonObject {
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (!contentType.startsWith("multipart/form-data") || boundary.isEmpty()) throw BadRequest("multipart/form-data expected")
        val part = multipartParts(body, boundary).firstOrNull { it.name == "photo" } ?: throw BadRequest("part 'photo' missing")
        if (part.content.isEmpty()) throw BadRequest("part 'photo' is empty")
        val extension = part.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() } ?: "jpg"
        val name = "${UUID.randomUUID()}.$extension"
        File(uploadDir, name).writeBytes(part.content)
        return JsonObject().apply {
            addProperty("name", name)
            addProperty("url", "${uploadUrl}files/$name")
        }
    }

    private fun serveFile(exchange: HttpExchange, name: String) {
        val file = uploadedFile(name) ?: return send(exchange, 404, message("Not found: $name"))
        val type = if (name.endsWith(".png")) "image/png" else "image/jpeg"
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { it.write(file.readBytes()) }
    }

    private class Part(val name: String?, val filename: String?, val content: ByteArray)

    private fun multipartParts(body: ByteArray, boundary: String): List<Part> {
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val from = start + delimiter.size
            if (body.size >= from + 2 && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, from)
            if (next < 0) throw BadRequest("multipart body not closed")
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), from)
            if (headerEnd < 0 || headerEnd > next) throw BadRequest("multipart part without headers")
            val headers = String(body, from, headerEnd - from)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }.orEmpty()
            fun param(key: String) = Regex("$key=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            parts += Part(param("name"), param("filename"), body.copyOfRange(headerEnd + 4, next - 2))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    // ---- helpers

    private fun user(username: String) = data["users"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("username") == username }

    private fun dealer(code: String) = data["dealers"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.str("md_code") == code }

    private fun eventCode(value: String?) = value?.toIntOrNull()?.takeIf { it in 1..12 }

    /** As many photos as the capture screen shows for the event code. */
    private fun imagesNeeded(code: Int) = when (code) {
        7, 8 -> 2
        9, 10, 12 -> 4
        else -> 6
    }

    private fun image(event: JsonObject, slot: Int) = event.str("iv_img$slot")?.takeIf { it.isNotEmpty() && it != "null" }.orEmpty()

    private fun imagesDone(event: JsonObject) = (1..imagesNeeded(event["jenis_kegiatan"].asInt)).count { image(event, it).isNotEmpty() }

    private fun published(event: JsonObject) = event.str("publish_done")?.toIntOrNull() ?: 0

    private fun locationLabel(event: JsonObject) = if (event.str("lokasi_pelaksanaan") == "1") "SR Center" else "Non SR Center"

    private fun eventDate(event: JsonObject): LocalDate? =
        runCatching { LocalDate.parse(event.str("tgl_pelaksanaan"), DateTimeFormatter.ofPattern("dd/MM/yyyy")) }.getOrNull()

    /** Amounts arrive with thousands separators, as the form shows them. */
    private fun number(value: String?) = value?.replace(",", "")?.toDoubleOrNull()?.toLong()

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun form(body: ByteArray): Map<String, String> = String(body).split("&").filter { it.contains("=") }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    private fun json(body: ByteArray): JsonObject =
        runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { throw BadRequest("JSON object expected") }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun failure(text: String) = JsonObject().apply {
        addProperty("status", false)
        addProperty("message", text)
    }

    private fun success(text: String, result: JsonElement) = JsonObject().apply {
        addProperty("status", true)
        addProperty("message", text)
        add("data", result)
    }

    private fun send(exchange: HttpExchange, code: Int, reply: JsonElement) {
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Starts the stand-in alone: port as the first argument, 8080 if none. */
fun main(args: Array<String>) {
    val server = BackendServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend stand-in: API ${server.apiUrl}  upload ${server.uploadUrl}")
}
