package com.taldevex.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.taldevex.dbexcp.dbexcpException;

/**
 * One token of the SQL text: its id, its value and its offset in the text. Holds the one keyword
 * table of the lexer and the lexer itself (scan).
 */
public class parseToken
{
    // Ids of the token kinds and the punctuation; END's text is a single space.
    public static final int END = 0, IDENTIFIER = 1, QUOTED_IDENTIFIER = 2, NUMBER = 3,
	STRING = 4, LEFT_PAREN = 5, RIGHT_PAREN = 6, COMMA = 7, PERIOD = 8, ASTERISK = 9,
	SEMICOLON = 10, EQUALS = 11, LESS = 12, GREATER = 13, PLUS = 14, MINUS = 15, SLASH = 16,
	NOT_EQUALS = 17, LESS_EQUALS = 18, GREATER_EQUALS = 19;

    // Keyword ids; CASCADE, FOR, ON, GRANT, OPTION, RESTRICT and ADMIN are fixed by the parsers.
    // PUBLIC is none: it names the built-in role, which a grantee list gives like any other.
    public static final int CASCADE = 24, FOR = 82, ON = 84, GRANT = 89, OPTION = 137,
	RESTRICT = 161, ADMIN = 289,
	DROP = 30, TABLE = 31, VIEW = 32, TRIGGER = 33, USER = 34, SCHEMA = 35, ROLE = 36,
	REVOKE = 37, RETURN = 38, FROM = 39, TO = 40, SELECT = 41, DISTINCT = 42, ALL = 43,
	UNION = 44, JOIN = 45, NATURAL = 46, INNER = 47, LEFT = 48, RIGHT = 49, OUTER = 50,
	CROSS = 51, USING = 52, WHERE = 53, GROUP = 54, BY = 55, ORDER = 56, ASC = 57, DESC = 58,
	AS = 59, HAVING = 60, AND = 61, OR = 62, NOT = 63, NULL = 64, PRIVILEGES = 65,
	EXECUTE = 66, UPDATE = 67, INSERT = 68, DELETE = 69, REFERENCES = 70, USAGE = 71,
	FUNCTION = 73, PROCEDURE = 74, COUNT = 75, SUM = 76, MIN = 77, MAX = 78,
	AVG = 79;

    private static final HashMap<String, Integer> keywords = new HashMap<String, Integer>();

    static
    {
	keyword("CASCADE", CASCADE);
	keyword("FOR", FOR);
	keyword("ON", ON);
	keyword("GRANT", GRANT);
	keyword("OPTION", OPTION);
	keyword("RESTRICT", RESTRICT);
	keyword("ADMIN", ADMIN);
	keyword("DROP", DROP);
	keyword("TABLE", TABLE);
	keyword("VIEW", VIEW);
	keyword("TRIGGER", TRIGGER);
	keyword("USER", USER);
	keyword("SCHEMA", SCHEMA);
	keyword("ROLE", ROLE);
	keyword("REVOKE", REVOKE);
	keyword("RETURN", RETURN);
	keyword("FROM", FROM);
	keyword("TO", TO);
	keyword("SELECT", SELECT);
	keyword("DISTINCT", DISTINCT);
	keyword("ALL", ALL);
	keyword("UNION", UNION);
	keyword("JOIN", JOIN);
	keyword("NATURAL", NATURAL);
	keyword("INNER", INNER);
	keyword("LEFT", LEFT);
	keyword("RIGHT", RIGHT);
	keyword("OUTER", OUTER);
	keyword("CROSS", CROSS);
	keyword("USING", USING);
	keyword("WHERE", WHERE);
	keyword("GROUP", GROUP);
	keyword("BY", BY);
	keyword("ORDER", ORDER);
	keyword("ASC", ASC);
	keyword("DESC", DESC);
	keyword("AS", AS);
	keyword("HAVING", HAVING);
	keyword("AND", AND);
	keyword("OR", OR);
	keyword("NOT", NOT);
	keyword("NULL", NULL);
	keyword("PRIVILEGES", PRIVILEGES);
	keyword("EXECUTE", EXECUTE);
	keyword("UPDATE", UPDATE);
	keyword("INSERT", INSERT);
	keyword("DELETE", DELETE);
	keyword("REFERENCES", REFERENCES);
	keyword("USAGE", USAGE);
	keyword("FUNCTION", FUNCTION);
	keyword("PROCEDURE", PROCEDURE);
	keyword("COUNT", COUNT);
	keyword("SUM", SUM);
	keyword("MIN", MIN);
	keyword("MAX", MAX);
	keyword("AVG", AVG);
    }

    private static void keyword(String text, int id)
    {
	keywords.put(text, id);
    }

    private int type = IDENTIFIER;
    private String value;
    private int position;

    public parseToken() throws dbexcpException
    {
    }

    /** An identifier token holding the given value, as the commands build for looked-up names. */
    public parseToken(String value) throws dbexcpException
    {
	this.value = value;
    }

    parseToken(int type, String value, int position)
    {
	this.type = type;
	this.value = value;
	this.position = position;
    }

    public void setStringValue(String value) throws dbexcpException
    {
	this.value = value;
    }

    /** The value: identifiers upper-cased unless quoted, strings without their quotes. */
    public String getStringValue()
    {
	return value;
    }

    /** Offset of the token in the SQL text. */
    public int getPosition() throws dbexcpException
    {
	return position;
    }

    public int getType()
    {
	return type;
    }

    /**
     * Splits the SQL text into tokens, ending with one END token. A character that starts no token,
     * or an unclosed quote, gives 10019 with the rest of the text.
     */
    public static List<parseToken> scan(String sql) throws dbexcpException
    {
	List<parseToken> tokens = new ArrayList<parseToken>();
	int i = 0, n = sql.length();
	while (true)
	{
	    while (i < n && Character.isWhitespace(sql.charAt(i)))
		i++;
	    if (i >= n)
		break;
	    int start = i;
	    char c = sql.charAt(i);
	    if (Character.isLetter(c) || c == '_')
	    {
		while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || "_$#".indexOf(sql.charAt(i)) >= 0))
		    i++;
		String word = sql.substring(start, i).toUpperCase();
		tokens.add(new parseToken(keywords.getOrDefault(word, IDENTIFIER), word, start));
	    }
	    else if (Character.isDigit(c))
	    {
		while (i < n && (Character.isDigit(sql.charAt(i)) || sql.charAt(i) == '.'))
		    i++;
		tokens.add(new parseToken(NUMBER, sql.substring(start, i), start));
	    }
	    else if (c == '"' || c == '\'')
	    {
		// A doubled quote inside the text stands for one quote.
		StringBuilder text = new StringBuilder();
		while (true)
		{
		    int close = sql.indexOf(c, i + 1);
		    if (close < 0)
			throw new dbexcpException(10019, new Object[] { sql.substring(start) });
		    text.append(sql, i + 1, close);
		    i = close + 1;
		    if (i >= n || sql.charAt(i) != c)
			break;
		    text.append(c);
		}
		tokens.add(new parseToken(c == '"' ? QUOTED_IDENTIFIER : STRING, text.toString(), start));
	    }
	    else
	    {
		String two = sql.substring(i, Math.min(n, i + 2));
		int id = two.equals("<>") ? NOT_EQUALS : two.equals("<=") ? LESS_EQUALS
		    : two.equals(">=") ? GREATER_EQUALS : -1;
		if (id >= 0)
		    i += 2;
		else
		{
		    id = "().*,;=<>+-/".indexOf(c);
		    if (id < 0)
			throw new dbexcpException(10019, new Object[] { sql.substring(start) });
		    id = new int[] { LEFT_PAREN, RIGHT_PAREN, PERIOD, ASTERISK, COMMA, SEMICOLON,
			EQUALS, LESS, GREATER, PLUS, MINUS, SLASH }[id];
		    i++;
		}
		tokens.add(new parseToken(id, sql.substring(start, i), start));
	    }
	}
	tokens.add(new parseToken(END, " ", n));
	return tokens;
    }
}
