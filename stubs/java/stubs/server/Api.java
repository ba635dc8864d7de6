// Stand-in for the university's server (home.sellero.ru), used for tests and the start on this
// machine: the API paths the app calls, each reply computed from Data and the request.
package stubs.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import javax.imageio.ImageIO;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import stubs.server.Data.Invoice;
import stubs.server.Data.User;
import stubs.server.StubServer.Request;

@SuppressWarnings("unchecked")
final class Api {
    record Reply(int status, String type, byte[] body) {}

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PREFIX = "/api/apps/users/";
    private static final Map<String, String> LABELS = Map.of("target", "Цель", "reason", "Причина",
            "room_new", "Желаемая комната", "building_new", "Желаемое общежитие", "room_old", "Текущая комната",
            "building_old", "Текущее общежитие", "event_name", "Название мероприятия", "phone", "Телефон");

    private final Data data;

    Api(Data data) {
        this.data = data;
    }

    Reply answer(Request q) {
        try {
            if (q.path.matches("/images/bookmark-\\d+\\.png")) return image(q);
            if (!q.path.startsWith(PREFIX)) return fail(404, "Не найдено");
            User u = data.users.stream()
                    .filter(x -> x.login().equals(q.login) && x.password().equals(q.password)).findFirst().orElse(null);
            if (u == null) return fail(401, "Неверный логин или пароль");
            return switch (q.path.substring(PREFIX.length())) {
                case "profile.json" -> json(profile(u));
                case "lessons.json" -> lessons(u, q.fields.get("date"));
                case "bookmarks.json" -> json(bookmarks(q.host));
                case "marks.json" -> json(marks(u));
                case "active_student_invoice_ctypes.json" -> json(ctypes(u));
                case "orders_for_student_invoices.json" -> json(orders(u));
                case "list_student_invoice.json" -> json(list(u));
                case "create_student_invoice.json" ->
                        q.method.equals("POST") ? json(create(u, q)) : fail(405, "Нужен POST");
                case "show_student_invoice.json" -> json(show(u, q.fields.get("id")));
                case "cancel_student_invoice.json" -> json(cancel(u, q.fields.get("id")));
                default -> fail(404, "Не найдено");
            };
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return fail(500, String.valueOf(e));
        }
    }

    private JSONObject profile(User u) {
        JSONObject p = obj("id", u.id(), "login", u.login(), "surname", u.surname(), "name", u.name(),
                "patronymic", u.patronymic(), "email", u.login() + "@sellero.ru");
        if (u.studentId() != null) {
            p.put("groups", obj("student_id", u.studentId(), "name", data.group(u.group()),
                    "info", data.group(u.group()) + ";" + termText(term(LocalDate.now())) + ";" + Data.FACULTY));
        }
        return p;
    }

    /** The week of the given day, one key per day, with the lessons the user has in it. */
    private Reply lessons(User u, String date) {
        LocalDate monday;
        try {
            monday = LocalDate.parse(String.valueOf(date), DAY).with(DayOfWeek.MONDAY);
        } catch (DateTimeParseException e) {
            return fail(400, "Неверная дата: " + date);
        }
        int parity = oddWeek(monday) ? 1 : 2;
        JSONObject byDate = new JSONObject();
        for (int day = 1; day <= 7; day++) {
            JSONArray lessons = new JSONArray();
            for (Data.Slot s : data.timetable) {
                boolean mine = u.studentId() != null ? s.groups().contains(u.group()) : s.tutors().contains(u.tutor());
                if (s.day() != day || !mine || (s.period() != 0 && s.period() != parity)) continue;
                JSONArray tutors = new JSONArray();
                s.tutors().forEach(k -> tutors.add(tutor(k)));
                JSONObject l = obj("wday", (long) day, "period", (long) s.period(),
                        "started_time_string", Data.PAIRS[s.pair() - 1][0],
                        "finished_time_string", Data.PAIRS[s.pair() - 1][1]);
                if (!s.room().isEmpty()) l.put("room", obj("name", s.room()));
                if (s.course().isEmpty()) {
                    l.put("comment", s.comment());
                    l.put("tutors", tutors);
                } else {
                    JSONArray courses = new JSONArray();
                    for (String g : s.groups()) {
                        JSONObject c = obj("name", s.course(), "short_lesson_type", s.type(),
                                "group", obj("name", data.group(g)), "tutors", tutors);
                        if (!s.comment().isEmpty()) c.put("comment", s.comment());
                        courses.add(c);
                    }
                    l.put("courses", courses);
                }
                lessons.add(l);
            }
            byDate.put(monday.plusDays(day - 1).toString(), obj("lessons", lessons));
        }
        return json(obj("lessons_by_date", byDate));
    }

    private JSONObject tutor(String key) {
        Data.Tutor t = data.tutors.stream().filter(x -> x.key().equals(key)).findFirst().orElseThrow();
        JSONObject o = obj("surname", t.surname(), "name", t.name());
        if (!t.patronymic().isEmpty()) o.put("patronymic", t.patronymic());
        if (t.hasUser()) {
            List<String> l = t.links().stream().map(x -> x.isEmpty() ? null : x).toList();
            o.put("user", obj("covid_skype", l.get(0), "covid_skype2", l.get(1),
                    "covid_skype2_password", l.get(2), "covid_elearn", l.get(3)));
        }
        return o;
    }

    private JSONObject bookmarks(String host) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < data.bookmarks.size(); i++) {
            Data.Bookmark b = data.bookmarks.get(i);
            list.add(obj("id", (long) i + 1, "name", b.name(), "url", b.url(),
                    "image_url", "https://" + host + "/images/bookmark-" + (i + 1) + ".png"));
        }
        return obj("bookmarks", list);
    }

    /** A square of the bookmark's colour; images are served without authorization. */
    private Reply image(Request q) throws IOException {
        int n = Integer.parseInt(q.path.replaceAll("\\D", ""));
        if (n < 1 || n > data.bookmarks.size()) return fail(404, "Не найдено");
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(data.bookmarks.get(n - 1).color()).getRGB();
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** Every course of the terms begun so far; those of the current term have no mark yet. */
    private JSONObject marks(User u) {
        JSONArray list = new JSONArray();
        int now = term(LocalDate.now());
        for (Data.Course c : u.studentId() == null ? List.<Data.Course>of() : data.curriculum) {
            int year = data.cohort + (c.semester() - 1) / 2, term = year * 10 + 2 - c.semester() % 2;
            if (term > now) continue;
            JSONObject m = obj("term", (long) term, "course", c.name(), "group", data.group(u.group()),
                    "elective", c.elective(), "facultative", c.facultative());
            if (term < now) {
                int p = c.points();
                m.put("mark", c.exam() ? String.valueOf(p >= 90 ? 5 : p >= 75 ? 4 : p >= 60 ? 3 : 2)
                        : p >= 60 ? "зачтено" : "не зачтено");
                m.put("mark_letter", p >= 90 ? "A" : p >= 85 ? "B" : p >= 75 ? "C" : p >= 65 ? "D" : p >= 60 ? "E" : "F");
                LocalDate passed = term % 10 == 1 ? LocalDate.of(year + 1, 1, 12) : LocalDate.of(year + 1, 6, 14);
                m.put("pass_date", passed.plusDays(3L * (list.size() % 4)).format(DAY));
            }
            list.add(m);
        }
        return obj("marks", list);
    }

    /** All invoice types; for someone who is not a student the students' types are not active. */
    private JSONObject ctypes(User u) {
        JSONArray list = new JSONArray();
        data.ctypes.forEach(c -> list.add(obj("id", (long) c.id(), "rname", c.rname(),
                "active", c.active() && (!c.studentOnly() || u.studentId() != null))));
        return obj("student_invoice_ctypes", list);
    }

    private JSONArray orders(User u) {
        JSONArray list = new JSONArray();
        data.orders.stream().filter(o -> o.login().equals(u.login())).forEach(o -> list.add(obj("id", o.id(),
                "otype", o.otype(), "number", o.number(), "approve_at", o.approveAt(), "operation", o.operation())));
        return list;
    }

    private JSONObject list(User u) {
        JSONArray list = new JSONArray();
        for (Invoice i : data.invoices) {
            if (!i.login.equals(u.login())) continue;
            JSONObject o = summary(i);
            o.put("ctype", obj("id", (long) i.ctype, "rname", ctype(i.ctype).rname()));
            o.put("created_at", i.created.format(STAMP));
            list.add(0, o);
        }
        return obj("student_invoices", list);
    }

    /**
     * Checks the form of a new invoice: {"errors":{..},"error":".."} for a type that cannot be
     * ordered, {"errors":{"base":[..]}} for missing or wrong fields, {"errors":{"to":[..]}} for a
     * period that ends before it starts; else stores it and answers its id.
     */
    private JSONObject create(User u, Request q) {
        Map<String, String> f = new HashMap<>();
        q.fields.forEach((k, v) -> f.put(k.replaceAll("^student_invoice\\[(.*)]$", "$1"), v.trim()));
        Data.Ctype type = null;
        try {
            type = ctype(Integer.parseInt(Objects.requireNonNullElse(f.get("ctype"), "")));
        } catch (NumberFormatException ignored) {
            // no type: answered below
        }
        if (type == null || !type.active() || (type.studentOnly() && u.studentId() == null)) {
            return obj("errors", obj("ctype", list("недоступен")),
                    "error", type == null ? "Не указан вид услуги" : "Услуга «" + type.rname() + "» сейчас недоступна");
        }
        int c = type.id();
        List<String> base = new ArrayList<>();
        if (type.studentOnly() && !String.valueOf(u.studentId()).equals(f.get("student_id"))) {
            base.add("Неверный номер студента");
        }
        List<String> required = switch (c) {
            case 2, 7, 8, 9 -> List.of("target", "event_name");
            case 15 -> List.of("target");
            case 16 -> "Предоставление общежития".equals(f.get("target"))
                    ? List.of("target", "reason", "room_new", "building_new")
                    : List.of("target", "reason", "room_old", "building_old", "room_new", "building_new");
            case 17 -> List.of("target", "reason");
            case 18 -> List.of("reason", "phone");
            default -> List.of();
        };
        required.stream().filter(k -> f.getOrDefault(k, "").isEmpty() || f.get(k).equals("null"))
                .forEach(k -> base.add("Не заполнено поле «" + LABELS.get(k) + "»"));
        if (c == 16 && !Set.of("1", "2", "3", "4", "5", "6", "7").containsAll(
                f.entrySet().stream().filter(e -> e.getKey().startsWith("building_")).map(Map.Entry::getValue).toList())) {
            base.add("Неизвестное общежитие");
        }
        if (c == 18 && f.containsKey("phone") && !f.get("phone").matches("\\+\\d \\(\\d{3}\\) \\d{3}-\\d{2}-\\d{2}")) {
            base.add("Неверный формат номера телефона");
        }
        if (c >= 20 && f.getOrDefault("message", "").length() < 5) {
            base.add("Текст обращения должен быть не короче 5 символов");
        }
        if (c == 12 && data.orders.stream().noneMatch(o -> o.login().equals(u.login())
                && String.valueOf(o.id()).equals(f.get("student_order_id")))) {
            base.add("Приказ не найден");
        }
        if (c >= 16 && c <= 18 && q.files.isEmpty()) base.add("Необходимо прикрепить документы");
        if (f.containsKey("from") || f.containsKey("to")) {
            try {
                if (LocalDate.parse(f.getOrDefault("from", ""), DAY).isAfter(LocalDate.parse(f.getOrDefault("to", ""), DAY))) {
                    return obj("errors", obj("to", list("не может быть раньше даты начала")));
                }
            } catch (DateTimeParseException e) {
                base.add("Неверный формат даты");
            }
        }
        if (!base.isEmpty()) return obj("errors", obj("base", list(base.toArray())));
        Invoice i = new Invoice(data.invoices.size() + 1, u.login(), c, LocalDateTime.now().withNano(0), 0,
                new LinkedHashMap<>(q.fields), q.files.stream().map(StubServer.FilePart::name).toList());
        data.invoices.add(i);
        JSONObject o = summary(i);
        o.put("ctype", (long) c);
        o.put("created_at", i.created.format(STAMP));
        return o;
    }

    /** One invoice of the user, with its document as a base64 PDF once it is done. */
    private JSONObject show(User u, String id) {
        Invoice i = invoice(u, id);
        if (i == null) return obj("error", "Заявка не найдена");
        JSONObject o = summary(i);
        o.put("ctype", (long) i.ctype);
        o.put("created_at", i.created.format(SHOWN));
        JSONArray files = new JSONArray();
        files.addAll(i.files);
        o.put("files", files);
        JSONObject reply = obj("student_invoice", o);
        if (i.status == 2) {
            reply.put("file", obj("file_name", "invoice-" + (7000 + i.id) + ".pdf", "file_data",
                    java.util.Base64.getEncoder().encodeToString(pdf(i, u))));
        }
        return reply;
    }

    /** Only a new invoice can be cancelled; errors come as {"errors":"text"}. */
    private JSONObject cancel(User u, String id) {
        Invoice i = invoice(u, id);
        if (i == null) return obj("errors", "Заявка не найдена");
        if (i.status != 0) return obj("errors", "Заявку в статусе «" + Data.STATUSES[i.status] + "» отменить нельзя");
        i.status = 3;
        return obj("message", "Заявка №" + (7000 + i.id) + " отменена");
    }

    private Invoice invoice(User u, String id) {
        return data.invoices.stream().filter(i -> i.login.equals(u.login()) && String.valueOf(i.id).equals(id))
                .findFirst().orElse(null);
    }

    private JSONObject summary(Invoice i) {
        return obj("id", (long) i.id, "external_id", 7000L + i.id, "external_status", (long) i.status,
                "external_status_name", Data.STATUSES[i.status]);
    }

    private Data.Ctype ctype(int id) {
        return data.ctypes.stream().filter(c -> c.id() == id).findFirst().orElse(null);
    }

    /** A one-page PDF naming the invoice; Latin text only, for the built-in Helvetica. */
    private static byte[] pdf(Invoice i, User u) {
        String text = "Invoice " + (7000 + i.id) + ", service " + i.ctype + ", student " + u.studentId()
                + ", issued " + i.created.toLocalDate().plusDays(1).format(DAY);
        String stream = "BT /F1 14 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objects.length; n++) {
            offsets.add(b.length());
            b.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(o -> b.append(String.format("%010d 00000 n \n", o)));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** 20241 is the autumn term of 2024/2025, 20242 its spring term (February to August). */
    private static int term(LocalDate d) {
        return d.getMonthValue() >= 9 ? d.getYear() * 10 + 1
                : d.getMonthValue() == 1 ? (d.getYear() - 1) * 10 + 1 : (d.getYear() - 1) * 10 + 2;
    }

    private static String termText(int term) {
        return (term % 10 == 1 ? "Осенний" : "Весенний") + " семестр " + term / 10 + "/" + (term / 10 + 1);
    }

    /** Week 1 of a term holds 1 September or 1 February, as the app counts its weeks. */
    private static boolean oddWeek(LocalDate monday) {
        int t = term(monday.plusDays(6));
        LocalDate start = t % 10 == 1 ? LocalDate.of(t / 10, 9, 1) : LocalDate.of(t / 10 + 1, 2, 1);
        long weeks = ChronoUnit.WEEKS.between(start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), monday);
        return Math.floorMod(weeks, 2) == 0;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int n = 0; n < kv.length; n += 2) o.put(kv[n], kv[n + 1]);
        return o;
    }

    private static JSONArray list(Object... items) {
        JSONArray a = new JSONArray();
        a.addAll(List.of(items));
        return a;
    }

    /** JSON with every non-ASCII character escaped, so the reply reads the same in any charset. */
    private static Reply json(Object value) {
        StringBuilder b = new StringBuilder();
        JSONValue.toJSONString(value).chars()
                .forEach(ch -> b.append(ch < 127 ? String.valueOf((char) ch) : String.format("\\u%04x", ch)));
        return new Reply(200, "application/json; charset=utf-8", b.toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** Refusals start with {"success":false, which the app takes for a failed request. */
    static Reply fail(int status, String error) {
        String rest = new String(json(obj("error", error)).body(), StandardCharsets.US_ASCII).substring(1);
        return new Reply(status, "application/json; charset=utf-8",
                ("{\"success\":false," + rest).getBytes(StandardCharsets.US_ASCII));
    }
}
