/*
 * Stand-in for the app's backend, which can't be had here: the API server (Account/, Appointment/,
 * Mainpage/, Ecom/), the attach-file server (attach/), the payor master lookup (payor/verify), the
 * shop's checkout page and the web pages that remote config names. One process on 127.0.0.1 at the
 * port of res/xml/remote_config.xml, in memory, starting from data/backend-data.json. Having no SMS
 * or mail, it writes one-time codes and temporary passwords to its console.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valrorel.n_health.BuildConfig
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Deflater
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BackendServer(private val port: Int = PORT) {

    companion object {
        const val PORT = 18080
        const val OTP_INTERVAL_MS = 30_000L
        private const val PAGE_SIZE = 6
        private const val NONE = "0000000000000"
        private val MEMBER_KEYS = listOf(
            "ActiveDate", "Address", "Birthday", "Blood_Group", "CollectedDate", "Congenital_Disease", "Contact_Name",
            "Contact_Phone", "Doctor", "Email", "FaxNumber", "Gender", "HN_Number", "Height", "Hospital_or_Clinic", "ID_Card",
            "MemberId", "Name", "Other", "Passport_No", "Payor_ID", "PhoneNumber", "Province", "RequestDate", "SimpleType",
            "Type_of_Member", "Width", "Zipcode")
        private val MEMBER_FLAGS = listOf("Citrate_Plasma", "Clotted_Blood", "EDTA_Blood", "OtherSimpleType", "Serum", "Urine")
        private val KEPT_WHEN_BLANK = listOf("ActiveDate", "Contact_Name", "Contact_Phone", "FaxNumber", "Other")
        private val WEEK_KEYS = listOf("WorkofMon", "WorkofTue", "WorkofWed", "WorkofThu", "WorkofFri", "WorkofSat", "WorkofSun")

        @JvmStatic
        fun main(args: Array<String>) {
            BackendServer().start()
            println("[backend] listening on http://127.0.0.1:$PORT/")
        }
    }

    private class Otp(val phone: String, val code: String, val ref: String, val issuedAt: Long, var verified: Boolean = false)
    private class Booking(val id: Int, val body: JsonObject, val date: String, val slot: String, val refId: String, val tranDate: String) {
        var status = "Booked"
        var sent = false
        val files = mutableListOf<String>()
        val phone: String get() = body.str("Phone")
        val hospitalId: String get() = body.str("hospitalId")
    }
    private class Reply(val status: Int, val type: String, val body: ByteArray, val location: String? = null)

    private val gson = Gson()
    private val random = SecureRandom()
    private val data: JsonObject = JsonParser.parseString(
        javaClass.getResource("/backend-data.json")!!.readText()).asJsonObject
    /**
     * Accounts are not loaded from the data file, unlike banners, centres and products, so each
     * start has none and signing in needs a sign-up first.
     */
    private val members = mutableListOf<JsonObject>()
    private val passwords = mutableMapOf<String, String>()
    private val otps = mutableListOf<Otp>()
    private val bookings = mutableListOf<Booking>()
    private val files = mutableMapOf<String, ByteArray>()
    private val orders = mutableListOf<JsonObject>()
    private var server: HttpServer? = null

    fun start(): BackendServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> answer(exchange) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    /** The last one-time code sent to a phone, as its owner reads it from the SMS (or this console). */
    fun lastOtp(phone: String): String? = otps.lastOrNull { it.phone == phone }?.code

    private fun answer(exchange: HttpExchange) {
        val reply = try {
            val body = exchange.requestBody.readBytes()
            route(exchange.requestMethod, exchange.requestURI.rawPath, query(exchange.requestURI.rawQuery),
                exchange.requestHeaders.getFirst("Content-Type") ?: "", body)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, "text/plain", (e.message ?: "error").toByteArray())
        }
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(method: String, path: String, q: Map<String, String>, type: String, body: ByteArray): Reply {
        val form = if (type.startsWith("application/x-www-form-urlencoded")) query(String(body)) else emptyMap()
        val json by lazy { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
        val p = path.removePrefix("/attach").trimStart('/')
        return when {
            p == "Account/Signin" -> signIn(form["Email"].orEmpty(), form["Password"].orEmpty())
            p == "Account/Signup" -> signUp(form)
            p == "Account/checkEmail" -> envelope(findMember(q["email"].orEmpty()) == null,
                "This email is already in use.")
            p == "Account/forgotPassword" -> forgotPassword(q["email"].orEmpty())
            p == "Account/ChangePassword" -> changePassword(json.str("MemberId"), json.str("Password"))
            p == "Account/getProfile" -> memberReply(members.find { it.str("MemberId") == q["MId"] }, "Member not found.")
            p == "Account/UpdateProfile" || p == "Account/ChangeAccountSetting" -> updateProfile(json)
            p == "Account/getProfilePayor" -> profilePayor(q["MId"].orEmpty())
            p == "payor/verify" -> payors(q["payerCode"].orEmpty(), q["token"].orEmpty())
            p == "Mainpage/getBanner" -> ok(envelopeOf(true).apply {
                add("bannerlist", gson.toJsonTree(data.getAsJsonArray("banners").sortedBy { it.asJsonObject.get("Type").asInt }))
            })
            p == "Appointment/getOTP" -> getOtp(q["email"].orEmpty())
            p == "Appointment/checkOTP" -> envelope(verify(q["email"].orEmpty(), q["otp"].orEmpty(), q["refotp"].orEmpty()),
                "The code is incorrect or has expired.")
            p == "Appointment/getGovernment" -> ok(envelopeOf(true).apply { add("government", data.getAsJsonArray("programmes")) })
            p == "Appointment/getHospital" -> ok(envelopeOf(true).apply { add("hospital", gson.toJsonTree(hospitals(q["government"].orEmpty()))) })
            p == "Appointment/Checkmaxslot" -> checkMaxSlot(q["Appointment_Date"].orEmpty(), q["hospitalId"].orEmpty())
            p == "Appointment/Checkdateslot" -> checkDateSlot(form)
            p == "Appointment/Appointment" && method == "POST" -> book(json)
            p == "Appointment/addAttachfile" || p == "addAttachfile" -> attach(type, body)
            p == "Appointment/sendAppointment" -> sendAppointment(q["appointment_id"].orEmpty())
            p == "Appointment/getHistory" -> history(q["_filter"].orEmpty(), q["otp"].orEmpty(), q["refotp"].orEmpty())
            p == "Appointment/cancelAppointment" -> cancel(q["_id"].orEmpty(), q["otp"].orEmpty(), q["refotp"].orEmpty())
            p == "Ecom/getItem" -> items(q["page"]?.toIntOrNull() ?: 0, q["cate"].orEmpty(), q["search"].orEmpty())
            p.startsWith("Ecom/getItemById/") -> product(p.substringAfterLast('/').toIntOrNull())
            p == "Ecom/checkout" -> checkout(q["data"].orEmpty())
            p == "Ecom/checkout/pay" -> pay(q["order"]?.toIntOrNull())
            p.startsWith("Ecom/checkout/done") -> html("Order complete", "<p>Thank you. Your order is complete.</p>")
            // Every image path gets a generated one-colour PNG, so no stored picture is ever
            // served.
            p.startsWith("images/") -> Reply(200, "image/png", placeholderPng(p))
            p.startsWith("files/") -> files[p]?.let { Reply(200, "image/jpeg", it) } ?: Reply(404, "text/plain", ByteArray(0))
            p.startsWith("pages/") || p.startsWith("lab/") -> html(p.substringAfter('/').replace('/', ' '),
                "<p>${q.entries.joinToString(", ") { "${it.key}: ${it.value}" }}</p>")
            else -> Reply(404, "text/plain", "Not found: $path".toByteArray())
        }
    }

    // ---- members -------------------------------------------------------------------------------

    private fun findMember(email: String) = members.find { it.str("Email").equals(email.trim(), ignoreCase = true) }

    private fun signIn(email: String, password: String): Reply {
        val member = findMember(email)
        return if (member != null && passwords[member.str("MemberId")] == password) memberReply(member, "")
        else memberReply(null, "The email or password is incorrect.")
    }

    private fun signUp(form: Map<String, String>): Reply {
        val email = form["Email"].orEmpty().trim()
        if (email.isEmpty() || form["Password"].isNullOrEmpty()) return memberReply(null, "Email and password are required.")
        if (findMember(email) != null) return memberReply(null, "This email is already in use.")
        val member = JsonObject()
        MEMBER_KEYS.forEach { member.addProperty(it, form[it].orEmpty()) }
        MEMBER_FLAGS.forEach { member.addProperty(it, false) }
        member.addProperty("Email", email)
        member.addProperty("MemberId", "M%05d".format(members.size + 1))
        member.addProperty("ActiveDate", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        members.add(member)
        passwords[member.str("MemberId")] = form["Password"]!!
        return memberReply(member, "")
    }

    private fun forgotPassword(email: String): Reply {
        val member = findMember(email) ?: return envelope(false, "No member has this email.")
        val password = (1..8).map { "abcdefghjkmnpqrstuvwxyz23456789"[random.nextInt(31)] }.joinToString("")
        passwords[member.str("MemberId")] = password
        println("[backend] temporary password for ${member.str("Email")}: $password")
        return envelope(true, "")
    }

    private fun changePassword(memberId: String, password: String): Reply {
        val member = members.find { it.str("MemberId") == memberId } ?: return memberReply(null, "Member not found.")
        if (password.isEmpty()) return memberReply(null, "The password is empty.")
        passwords[memberId] = password
        return memberReply(member, "")
    }

    private fun updateProfile(sent: JsonObject): Reply {
        val member = members.find { it.str("MemberId") == sent.str("MemberId") } ?: return memberReply(null, "Member not found.")
        val email = sent.str("Email")
        if (email.isNotEmpty() && findMember(email).let { it != null && it !== member }) return memberReply(null, "This email is already in use.")
        MEMBER_KEYS.filter { it != "MemberId" && sent.has(it) }.forEach { key ->
            val value = sent.str(key)
            if (value.isNotBlank() || key !in KEPT_WHEN_BLANK) member.addProperty(key, value)
        }
        MEMBER_FLAGS.filter { sent.has(it) && !sent.get(it).isJsonNull }.forEach { member.addProperty(it, sent.get(it).asBoolean) }
        return memberReply(member, "")
    }

    private fun profilePayor(memberId: String): Reply {
        val member = members.find { it.str("MemberId") == memberId } ?: return envelope(false, "Member not found.")
        val payors = listOf(member).filter { it.str("Payor_ID").let { id -> id.isNotBlank() && id != NONE } }
            .map { mapOf("Payor_ID" to it.str("Payor_ID"), "Hospital_or_Clinic" to it.str("Hospital_or_Clinic")) }
        return ok(envelopeOf(true).apply { add("payor", gson.toJsonTree(payors)) })
    }

    private fun payors(code: String, token: String): Reply {
        if (token != data.str("payorToken")) return Reply(403, "application/json", "[]".toByteArray())
        return ok(gson.toJsonTree(data.getAsJsonArray("payors").filter { it.asJsonObject.str("PayCode").equals(code.trim(), true) }))
    }

    private fun memberReply(member: JsonObject?, message: String) = ok(envelopeOf(member != null, message).apply { add("member", member) })

    // ---- OTP sessions ---------------------------------------------------------------------------

    private fun getOtp(phone: String): Reply {
        val last = otps.lastOrNull { it.phone == phone }
        // A repeat request within 30 s is answered with success and ErrCode -98, and no new code
        // is made.
        if (last != null && System.currentTimeMillis() - last.issuedAt < OTP_INTERVAL_MS) {
            return ok(envelopeOf(true, "A code was just sent. Please wait a moment before asking again.", -98))
        }
        val otp = Otp(phone, "%06d".format(random.nextInt(1_000_000)),
            (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ"[random.nextInt(24)] }.joinToString(""), System.currentTimeMillis())
        otps.add(otp)
        println("[backend] SMS to $phone: your code is ${otp.code} (ref ${otp.ref})")
        return ok(envelopeOf(true).apply { addProperty("refOTP", otp.ref) })
    }

    private fun verify(phone: String, code: String, ref: String): Boolean {
        val otp = otps.find { it.phone == phone && it.ref == ref && it.code == code } ?: return false
        // The five-minute limit binds only the first check. Once verified, the code and reference
        // pair keeps serving history, booking and cancelling until the process stops.
        if (!otp.verified && System.currentTimeMillis() - otp.issuedAt > 5 * 60_000) return false
        otp.verified = true
        return true
    }

    /** The phone of a checked code and reference pair, which then stands for the caller. */
    private fun session(code: String, ref: String) = otps.find { it.verified && it.code == code && it.ref == ref }?.phone

    // ---- centres and booking --------------------------------------------------------------------

    private fun hospitals(government: String) = data.getAsJsonArray("hospitals").map { it.asJsonObject }
        .filter { government.isBlank() || government == "0" || it.getAsJsonArray("programmes").any { p -> p.asString == government } }

    private fun hospital(id: String) = data.getAsJsonArray("hospitals").map { it.asJsonObject }.find { it.str("hospitalId") == id }

    /** "dd/MM/yyyy HH.00 - HH.00" or with ':' into the date and the slot written with ':'. */
    private fun split(dateSlot: String): Pair<String, String>? {
        val parts = dateSlot.trim().split(" ", limit = 2)
        if (parts.size < 2) return null
        return parts[0] to parts[1].replace('.', ':').replace(" ", "")
    }

    /** null when the slot is free, else why it can't be booked. */
    private fun slotRefusal(date: String, slot: String, hospitalId: String): String? {
        val limit = if (hospitalId.isEmpty()) data.get("oldFlowLimitslot").asInt else {
            val centre = hospital(hospitalId) ?: return "Unknown service centre."
            val day = try { SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }.parse(date) } catch (e: java.text.ParseException) { null }
                ?: return "Unknown date."
            val weekday = Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_WEEK)
            val hours = centre.str(WEEK_KEYS[(weekday + 5) % 7]).split("-")
            val times = slot.split("-")
            if (times.size != 2 || times[0] < hours[0] || times[1] > hours[1] || hours[0] >= hours[1]) {
                return "The centre is closed at that time."
            }
            centre.str("limitslot").toInt()
        }
        val taken = bookings.count { it.date == date && it.slot == slot && it.hospitalId == hospitalId && it.status != "Canceled" }
        return if (taken >= limit) "The ${slot.replace("-", " - ")} slot is full." else null
    }

    private fun checkMaxSlot(dateSlot: String, hospitalId: String): Reply {
        val (date, slot) = split(dateSlot) ?: return envelope(false, "Unknown date.")
        val refusal = slotRefusal(date, slot, hospitalId)
        return envelope(refusal == null, refusal.orEmpty())
    }

    private fun checkDateSlot(form: Map<String, String>): Reply = ok(envelopeOf(true).apply {
        (1..7).forEach { n ->
            val (date, slot) = split(form["_d$n"].orEmpty()) ?: return@forEach
            addProperty("_d$n", if (slotRefusal(date, slot, "") == null) 1 else 2)
        }
    })

    private fun book(body: JsonObject): Reply {
        if (body.has("otp") && session(body.str("otp"), body.str("refotp")) != body.str("Phone")) {
            return envelope(false, "Please verify your phone number again.")
        }
        val (date, slot) = split(body.str("Appointment_Date")) ?: return envelope(false, "Please choose a date and time.")
        val refusal = slotRefusal(date, slot, body.str("hospitalId"))
        if (refusal != null) return envelope(false, refusal)
        val id = bookings.size + 1
        val now = Date()
        val booking = Booking(id, body, date, slot, "NH" + SimpleDateFormat("yyMMdd", Locale.US).format(now) + "%04d".format(id),
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(now))
        bookings.add(booking)
        return ok(envelopeOf(true).apply {
            addProperty("appointment_id", id)
            addProperty("RefId", booking.refId)
            listOf("Member", "Appointment_Date", "Name", "Gender", "Birthday", "Email", "Phone", "LineID").forEach { addProperty(it, body.str(it)) }
            addProperty("tran_Date", booking.tranDate)
        })
    }

    private fun attach(type: String, body: ByteArray): Reply {
        val parts = multipart(type, body)
        val booking = bookings.find { it.id.toString() == parts.find { p -> p.first == "appoint_id" }?.third?.let { b -> String(b).trim() } }
            ?: return envelope(false, "Unknown appointment.")
        parts.filter { it.first == "file" }.forEach {
            val name = "files/${booking.id}-${booking.files.size + 1}.jpg"
            // Uploads live only in memory and are served back from this server's files/ path,
            // named by booking id and count. For example, the second file of booking 3 is
            // files/3-2.jpg.
            files[name] = it.third
            booking.files.add("http://127.0.0.1:$port/$name")
        }
        return envelope(true, "")
    }

    private fun sendAppointment(id: String): Reply {
        val booking = bookings.find { it.id.toString() == id } ?: return envelope(false, "Unknown appointment.")
        // Nothing is delivered: the flag is set and the confirmation is only printed.
        booking.sent = true
        println("[backend] confirmation to ${booking.phone}: appointment ${booking.refId} on ${booking.date} ${booking.slot}")
        return envelope(true, "")
    }

    private fun cancellable(booking: Booking): Boolean {
        val start = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse("${booking.date} ${booking.slot.substringBefore('-')}")
        return booking.status != "Canceled" && start != null && start.after(Date())
    }

    private fun history(phone: String, code: String, ref: String): Reply {
        if (session(code, ref) != phone) return envelope(false, "Please verify your phone number again.")
        val list = bookings.filter { it.phone == phone }.sortedByDescending { it.id }.map { b ->
            JsonObject().apply {
                addProperty("appointmentid", b.id)
                addProperty("status", b.status)
                addProperty("isCancel", cancellable(b))
                addProperty("Refno", b.refId)
                addProperty("Name", b.body.str("Name"))
                addProperty("Address", b.body.str("address"))
                addProperty("Phone", b.phone)
                addProperty("Email", b.body.str("Email"))
                addProperty("HospitalName", b.body.str("hospitalName"))
                addProperty("Government", b.body.str("government"))
                addProperty("App_type", b.body.str("appointmenttype"))
                addProperty("Appointment_Date", "${b.date} ${b.slot.replace("-", " - ")}")
                add("filelist", gson.toJsonTree(b.files.map { mapOf("file_attached" to it) }))
            }
        }
        return ok(envelopeOf(true).apply { add("historylist", gson.toJsonTree(list)) })
    }

    private fun cancel(id: String, code: String, ref: String): Reply {
        val phone = session(code, ref) ?: return envelope(false, "Please verify your phone number again.")
        val booking = bookings.find { it.id.toString() == id && it.phone == phone } ?: return envelope(false, "Unknown appointment.")
        if (!cancellable(booking)) return envelope(false, "This appointment can no longer be cancelled.")
        booking.status = "Canceled"
        return envelope(true, "")
    }

    // ---- shop -------------------------------------------------------------------------------------

    private fun items(page: Int, category: String, search: String): Reply {
        val found = data.getAsJsonArray("products").map { it.asJsonObject }
            .filter { category.isBlank() || category == "0" || it.str("category") == category }
            .filter { it.str("Title").contains(search.trim(), ignoreCase = true) }
        val from = (maxOf(page, 1) - 1) * PAGE_SIZE
        return ok(envelopeOf(true).apply { add("data", gson.toJsonTree(found.drop(from).take(PAGE_SIZE))) })
    }

    private fun product(id: Int?) = data.getAsJsonArray("products").map { it.asJsonObject }.find { it.get("id").asInt == id }
        .let { ok(envelopeOf(it != null, if (it == null) "Product not found." else "").apply { add("data", it) }) }

    /** The shop's checkout page: the order arrives AES-256 encrypted with the key the app shares. */
    private fun checkout(encrypted: String): Reply {
        val order = try { JsonParser.parseString(decrypt(encrypted)).asJsonObject } catch (e: Exception) {
            return html("Checkout", "<p>The order could not be read.</p>", 400)
        }
        orders.add(order)
        val products = data.getAsJsonArray("products").map { it.asJsonObject }
        var total = 0
        val rows = order.getAsJsonArray("productList").joinToString("") {
            val line = it.asJsonObject
            val title = products.find { p -> p.get("id").asInt == line.get("id").asInt }?.str("Title") ?: line.str("ItemId")
            // The total uses the Cost and amount that the order itself carries, not catalogue
            // prices, which supply only the title. For example, lines of 150 × 2 and 90 × 1 give
            // 390.
            total += line.get("Cost").asInt * line.get("amount").asInt
            "<li>$title &times; ${line.get("amount").asInt}</li>"
        }
        return html("Checkout", "<p>Member ${order.str("memberId")}</p><ul>$rows</ul><p>Total $total Baht</p>" +
            "<a id=\"pay\" href=\"/Ecom/checkout/pay?order=${orders.size}&amp;state=backbutton%7C%7Cdisable\">Pay</a>")
    }

    private fun pay(order: Int?): Reply {
        if (order == null || order !in 1..orders.size) return html("Checkout", "<p>Unknown order.</p>", 404)
        return html("Payment", "<p>Order $order is paid.</p><a id=\"done\" href=\"/Ecom/checkout/done/poptoroot%7C%7Cnhealth\">Back to the app</a>")
    }

    fun decrypt(encrypted: String): String {
        val bytes = Base64.getUrlDecoder().decode(encrypted)
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(BuildConfig.CHECKOUT_KEY.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }

    // ---- plumbing -------------------------------------------------------------------------------

    /** Every key of the envelope variants the client models read. */
    private fun envelopeOf(success: Boolean, message: String = "", code: Int = if (success) 0 else 1) = JsonObject().apply {
        // Only the success flags, code and message vary. isShowErrCode and TechnicalErrMessage are
        // fixed, so envelopes never carry technical detail.
        addProperty("IsSuccess", success)
        addProperty("isSuccess", success)
        addProperty("ErrCode", code)
        addProperty("isShowErrCode", false)
        addProperty("isShow_ErrCode", false)
        addProperty("ErrMessage", message)
        addProperty("errMessage", message)
        addProperty("TechnicalErrMessage", "")
    }

    private fun envelope(success: Boolean, message: String) = ok(envelopeOf(success, if (success) "" else message))

    private fun ok(json: Any) = Reply(200, "application/json; charset=utf-8", gson.toJson(json).toByteArray())

    private fun html(title: String, body: String, status: Int = 200) = Reply(status, "text/html; charset=utf-8",
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray())

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    /** The parts of a multipart/form-data body: name, file name, content. */
    private fun multipart(type: String, body: ByteArray): List<Triple<String, String?, ByteArray>> {
        val boundary = "--" + type.substringAfter("boundary=", "").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        return text.split(boundary).drop(1).filter { !it.startsWith("--") }.mapNotNull { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            Triple(name, fileName, part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** A 32-pixel square of one colour, taken from the image's name. */
    private fun placeholderPng(name: String): ByteArray {
        val rgb = name.hashCode().let { byteArrayOf((it shr 16).toByte(), (it shr 8).toByte(), it.toByte()) }
        val raw = ByteArrayOutputStream()
        repeat(32) { raw.write(0); repeat(32) { raw.write(rgb) } }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val compressed = ByteArray(8192).let { it.copyOf(deflater.deflate(it)) }
        fun chunk(type: String, content: ByteArray) = ByteArrayOutputStream().apply {
            val typed = type.toByteArray() + content
            write(java.nio.ByteBuffer.allocate(4).putInt(content.size).array())
            write(typed)
            write(java.nio.ByteBuffer.allocate(4).putInt(CRC32().apply { update(typed) }.value.toInt()).array())
        }.toByteArray()
        val header = java.nio.ByteBuffer.allocate(13).putInt(32).putInt(32).put(8).put(2).put(0).put(0).put(0).array()
        return byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + chunk("IHDR", header) + chunk("IDAT", compressed) + chunk("IEND", ByteArray(0))
    }
}

private fun JsonObject.str(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
