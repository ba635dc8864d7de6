// Stand-in for the university's server (home.sellero.ru), used for tests and the start on this
// machine: the data it keeps. Replies are computed from these tables and the request (see Api).
package stubs.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Data {
    /** A person who can log in: a student (with a student id and a group code) or a tutor. */
    record User(String login, String password, long id, String surname, String name, String patronymic,
                Long studentId, String group, String tutor) {}

    /** A teacher; links are covid_skype, covid_skype2, covid_skype2_password, covid_elearn. */
    record Tutor(String key, String surname, String name, String patronymic, boolean hasUser, List<String> links) {}

    /** A weekly class: day 1..7, pair 1..6, period 0 every week, 1 odd weeks, 2 even weeks. */
    record Slot(int day, int pair, int period, String room, String type, String course,
                List<String> groups, List<String> tutors, String comment) {}

    /** A course of the curriculum in semester 1..6 with the points the student got for it. */
    record Course(int semester, String name, boolean exam, int points, boolean elective, boolean facultative) {}

    record Bookmark(String name, String url, String color) {}

    record Ctype(int id, String rname, boolean studentOnly, boolean active) {}

    record Order(long id, String login, String otype, String number, String approveAt, String operation) {}

    /** A student invoice; status indexes STATUSES. */
    static final class Invoice {
        final int id;
        final String login;
        final int ctype;
        final LocalDateTime created;
        final Map<String, String> fields;
        final List<String> files;
        int status;

        Invoice(int id, String login, int ctype, LocalDateTime created, int status,
                Map<String, String> fields, List<String> files) {
            this.id = id;
            this.login = login;
            this.ctype = ctype;
            this.created = created;
            this.status = status;
            this.fields = fields;
            this.files = files;
        }
    }

    static final String[] STATUSES = {"Новая", "В работе", "Готово", "Отменена", "Отклонена"};
    static final String[][] PAIRS = {{"08:30", "09:55"}, {"10:10", "11:35"}, {"11:50", "13:15"},
            {"13:30", "14:55"}, {"15:10", "16:35"}, {"16:45", "18:10"}};
    static final String FACULTY = "Институт интеллектуальных кибернетических систем";

    /** The year the groups below began to study: two academic years before the current one. */
    final int cohort = LocalDate.now().minusMonths(8).getYear() - 2;

    final List<User> users = table("""
            abc123|Student-2024|1001|Смирнов|Алексей|Игоревич|220345|503|
            petrova|Tutor-2024|2001|Петрова|Мария|Андреевна|||petrova""", c -> new User(c[0], c[1],
            Long.parseLong(c[2]), c[3], c[4], c[5], c[6].isEmpty() ? null : Long.valueOf(c[6]), c[7], c[8]));

    final List<Tutor> tutors = table("""
            petrova|Петрова|Мария|Андреевна|user|https://join.skype.com/mpetrova|||https://online.example/course/view.php?id=101
            sidorov|Сидоров|Олег||||||
            kuznetsov|Кузнецов|Игорь|Павлович|user||https://meet.example/kuznetsov|7391|
            orlova|Орлова|Наталья|Викторовна|user||||""", c -> new Tutor(c[0], c[1], c[2], c[3],
            c[4].equals("user"), Arrays.asList(c).subList(5, 9)));

    // day|pair|period|room|type|course|group codes|tutors|comment; no type and course: a comment-only lesson
    final List<Slot> timetable = table("""
            1|1|0|Б-100|Лек|Математический анализ|503,504|petrova|
            1|2|1|А-305|Пр|Математический анализ|503|petrova|
            1|2|2|А-305|Пр|Линейная алгебра|503|kuznetsov|
            1|3|0|А-307|Пр|Математический анализ|504|petrova|
            2|1|0|ДОТ|Лек|История|503,504|sidorov|
            2|3|0|К-608|Лаб|Программирование|503|kuznetsov|1 подгруппа
            2|3|0|К-609|Лаб|Программирование|503|orlova|2 подгруппа
            3|2|0|Б-100|Лек|Физика|503,504|orlova|
            3|3|1|Ф-201|Лаб|Физика|503|orlova|Лабораторный практикум
            4|4|0||||503|petrova|Консультация по математическому анализу
            5|1|2|А-305|Пр|Иностранный язык|503|sidorov|
            5|2|0|Б-100|Зач|Математический анализ|504|petrova|
            6|2|0|Спортзал|Пр|Физическая культура|503||""", c -> new Slot(Integer.parseInt(c[0]),
            Integer.parseInt(c[1]), Integer.parseInt(c[2]), c[3], c[4], c[5], list(c[6]), list(c[7]), c[8]));

    // semester|course|exam or credit|points|elective|facultative
    final List<Course> curriculum = table("""
            1|Математический анализ|exam|92|0|0
            1|Линейная алгебра|exam|78|0|0
            1|История|credit|70|0|0
            1|Физическая культура|credit|65|0|1
            2|Математический анализ|exam|86|0|0
            2|Программирование|exam|95|0|0
            2|Иностранный язык|credit|81|0|0
            3|Физика|exam|67|0|0
            3|Дискретная математика|exam|74|0|0
            3|Основы робототехники|credit|88|1|0
            4|Физика|exam|90|0|0
            4|Базы данных|exam|61|0|0
            4|Философия|credit|79|0|0
            5|Операционные системы|exam|84|0|0
            5|Компьютерные сети|exam|93|0|0
            5|Психология общения|credit|72|1|0
            6|Теория вероятностей|exam|76|0|0
            6|Машинное обучение|exam|89|0|0
            6|Научно-исследовательская работа|credit|97|0|0""", c -> new Course(Integer.parseInt(c[0]),
            c[1], c[2].equals("exam"), Integer.parseInt(c[3]), c[4].equals("1"), c[5].equals("1")));

    final List<Bookmark> bookmarks = table("""
            Электронная библиотека|https://library.example/|#1565C0
            Цифровые услуги (заказ справок и т.д.)|https://home.sellero.ru/services|#2E7D32
            Онлайн-обучение|https://online.example/|#EF6C00
            Личный кабинет|https://home.sellero.ru/|#6A1B9A""", c -> new Bookmark(c[0], c[1], c[2]));

    // id|name|s: students only, a: anyone|1 offered now, 0 not
    final List<Ctype> ctypes = table("""
            0|Справка об обучении (печать студенческого офиса)|s|1
            1|Справка об обучении (гербовая печать)|s|1
            2|Справка об обучении на английском языке|s|1
            3|Справка в военкомат|s|0
            4|Справка в пенсионный фонд|s|0
            5|Справка об успеваемости для обучающихся|s|1
            6|Справка об успеваемости для завершивших обучение|s|1
            7|Справка об успеваемости с задолженностями на английском языке|s|1
            8|Справка об успеваемости на английском языке|s|1
            9|Справка об успеваемости для завершивших обучение на английском языке|s|1
            10|Академическая справка|s|0
            11|Дубликат зачётной книжки|s|0
            12|Выписка из приказа|s|1
            13|Справка о стипендии и других доходах|s|1
            14|Копия документа о предыдущем образовании|s|1
            15|Иной документ|s|1
            16|Заявление в жилищную комиссию|s|1
            17|Заявление на материальную помощь|s|1
            18|Заявление на социальную стипендию|s|1
            19|Обходной лист|s|0
            20|Проблема с работой в информационной среде|a|1
            21|Вопрос по работе в информационной среде|a|1
            22|Предложение по улучшению информационной среды|a|1
            23|Вопрос по учебному процессу|a|1""", c -> new Ctype(Integer.parseInt(c[0]), c[1],
            c[2].equals("s"), c[3].equals("1")));

    // id|login|type|number|approved: years after the cohort began-MM-dd|operation
    final List<Order> orders = table("""
            501|abc123|приказ о зачислении|1843/с|0-08-05|Зачисление на 1 курс
            502|abc123|приказ о переводе|1127/с|1-07-10|Перевод на 2 курс
            503|abc123|приказ о назначении стипендии|2210/ст|1-09-28|Назначение академической стипендии""",
            c -> new Order(Long.parseLong(c[0]), c[1], c[2], c[3],
                    (cohort + Integer.parseInt(c[4].substring(0, 1))) + c[4].substring(1), c[5]));

    /** Invoices by id order; the student's history starts with one done and one in progress. */
    final List<Invoice> invoices = new ArrayList<>();

    Data() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        invoices.add(new Invoice(1, "abc123", 0, now.minusDays(20), 2, Map.of("student_invoice[ctype]", "0"), List.of()));
        invoices.add(new Invoice(2, "abc123", 13, now.minusDays(3), 1, Map.of("student_invoice[ctype]", "13"), List.of()));
    }

    private static <T> List<T> table(String rows, Function<String[], T> make) {
        return rows.lines().map(r -> make.apply(r.split("\\|", -1))).toList();
    }

    /** "503" -> "Б24-503" for the cohort of 2024. */
    String group(String code) {
        return String.format("Б%02d-%s", cohort % 100, code);
    }

    private static List<String> list(String cell) {
        return cell.isEmpty() ? List.of() : List.of(cell.split(","));
    }
}
