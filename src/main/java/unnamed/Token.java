package unnamed;

/*
	TOKEN
*/
public final class Token {

public String text             = "";
public byte kind;
public byte flag               = -1;
public int group;
public int code;

public static byte alpha;
public static byte beta;
public static byte gamma;
public static byte delta;
public static byte epsilon;

static {Static.regClass(90); cinitclone();}

/**
 * clears() sets these same bytes back to zero.
 */
public static void cinitclone() {
   alpha                =-100;
   beta                 = -99;
   gamma                = -98;
   delta                = 100;
   epsilon              = 101;
}

public Token(int g, String s, byte k, byte f) {

   text                 = s;
   // A negative group marks a text token, so describe() returns text and never reads Tables.
   group                =  -1;
   code                 =  g;
   kind                 =  k;
   flag                 =  f;
}

public Token(int g, int c, byte k, byte f) {
   group                =  g;
   code                 =  c;
   kind                 =  k;
   flag                 =  f;
}

public final String describe() {

if (group < 0)
    return text;

// Gives the definition's prefix, one space, then code formatted by that definition's format; group
// must index Tables.definitions.
return Tables.definitions[group].prefix + " "
       + Tables.formatValue(code, Tables.definitions[group].format);

}

public static void clears() {
   alpha = 0;
   beta = 0;
   gamma = 0;
   delta = 0;
   epsilon = 0;
}
}
