import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
    Entrena tu atención presentando durante un segundo
    una serie de números.
    El jugador escribe el número visto, y obtiene
    o pierde puntos según acierte o falle.
*/
public class Segundero extends MIDlet
    implements CommandListener
{
    /**
        Número de turnos de una partida.
    */
    private final int MaxTurno= 10;
    /**
        Longitud máxima del número mostrado.
    */
    private final int MaxLongitud= 10;
    /**
        Puntos según la longitud del número. Al acertar se suman
        los de la longitud actual; al fallar se restan los de la
        posición simétrica, de modo que fallar un número corto
        resta más.
    */
    private final int PuntosAcierto[]= new int[]{0,1,2,3,5,7,11,15,22,30};
    /**
        Pantalla de un teléfono móvil.
    */
    private Display Pantalla;
    /**
        Pantalla inicial con las instrucciones del juego
    */
    private LienzoExplicacion Explicacion;
    /**
        Pantalla que pide el número presenciado.
    */
    private LienzoPedirNumero PedirNumero;
    /**
        Pantalla que pide la longitud del primer número
    */
    private LienzoPedirLongitud PedirLongitud;
    /**
        Pantalla que muestra los puntos
    */
    private Info MostrarPuntos;
    /**
        Pantalla que muestra el número.
    */
    private LienzoMostrar MostrarNumero;
    /**
        Comandos del jugador
    */
    private Command Salir, Jugar, Anular, Empezar, Seguir, Visto;
    /**
        Generador de números aleatorios.
    */
    private Aleatorio Generador;
    /**
        Tamaño del número mostrado en el turno.
    */
    private int Longitud;
    /**
        Turno en curso
    */
    private int Turno;
    /**
        Puntos parciales de la partida. Irá sumando en caso de acierto,
        y restando en caso de fallo. Puede ser negativo.
    */
    private int Puntos;
    /**
        Número generado por la máquina, para presentar y
        comparar con la respuesta
    */
    private String Numero;
    /**
        Número tecleado por el usuario.
    */
    private String Contestado;
    /**
        Resultado parcial. Un carácter por turno: '1' si acertó,
        '0' si falló.
    */
    private StringBuffer Resultado;
    /**
        Constructor del MIDlet
    */
    public Segundero()
    {
        Pantalla= Display.getDisplay(this);
        Generador= new Aleatorio();
        Salir= new Command("Salir", Command.EXIT, 1);
        Anular= new Command("Anular", Command.EXIT, 1);
        Jugar= new Command("Jugar", Command.OK, 2);
        Empezar= new Command("Empezar", Command.OK, 2);
        Seguir= new Command("Seguir", Command.OK, 2);
        Visto= new Command("Visto", Command.OK, 2);

        Explicacion= new LienzoExplicacion();
        PedirLongitud= new LienzoPedirLongitud();
        PedirNumero= new LienzoPedirNumero();
        MostrarNumero= new LienzoMostrar(Pantalla);
        MostrarPuntos= new Info();

        // Fixed order of screens: the number is shown for a second and then the answer is asked
        // for.
        MostrarNumero.setSiguiente(PedirNumero);
        Explicacion.addCommand(Salir);
        Explicacion.addCommand(Jugar);
        Explicacion.setCommandListener(this);
        PedirLongitud.addCommand(Anular);
        PedirLongitud.addCommand(Empezar);
        PedirLongitud.setCommandListener(this);
        PedirNumero.addCommand(Anular);
        PedirNumero.addCommand(Seguir);
        PedirNumero.setCommandListener(this);
        MostrarPuntos.addCommand(Visto);
        MostrarPuntos.setCommandListener(this);
    }
    /**
        Entra a mostrar las instrucciones del juego.
    */
    public void startApp() throws MIDletStateChangeException
    {
        Pantalla.setCurrent(Explicacion);
    }
    /**
        Trata los distintos comandos del usuario.
        @param Accion Acción del comando
        @param Objeto Lienzo desde donde se da el comando
    */
    public void commandAction(Command Accion, Displayable Objeto)
    {
        if(Accion == Salir)
        {
            destroyApp(false);
            notifyDestroyed();
        }
        if(Accion == Anular)
        {
            Pantalla.setCurrent(Explicacion);
        }
        if(Accion == Visto)
        {
            Pantalla.setCurrent(Explicacion);
        }
        if(Accion == Jugar)
        {
            // A new game resets turn, points and history. The length is chosen on the next screen.
            Turno= 0;
            Puntos= 0;
            Resultado= new StringBuffer();
            Pantalla.setCurrent(PedirLongitud);
        }
        if(Accion == Empezar)
        {
            Longitud= PedirLongitud.getLongitud();

            JuegaTurno();
        }
        if(Accion == Seguir)
        {
            Contestado= PedirNumero.getNumero();
            // Compares only the first Longitud characters. A shorter answer never matches; extra
            // typed characters are ignored.
            if(Contestado.regionMatches(false,0,Numero,0,Longitud))
            {
                Resultado.append('1');
                // A hit at length 3 adds PuntosAcierto[2] = 2.
                Puntos+= PuntosAcierto[Longitud-1];
                // Longitud may reach 11 here. It is clamped below before the next turn is played.
                Longitud++;                
            }
            else
            {
                Resultado.append('0');
                // A miss at length 3 subtracts PuntosAcierto[7] = 15, so missing a short number
                // costs more than hitting it earns.
                Puntos-= PuntosAcierto[MaxLongitud-Longitud];
                // Longitud may drop to 0 here. It is clamped below before the next turn is played.
                Longitud--;
            }
            Turno++;
            // After MaxTurno answers the game ends and the length is not clamped, since no further
            // turn uses it.
            if(Turno == MaxTurno)
            {
                MostrarPuntos.setResultado(Resultado);
                MostrarPuntos.setPuntos(Puntos);
                Pantalla.setCurrent(MostrarPuntos);
            }
            else
            {
                // Keeps the length between 1 and MaxLongitud, which is the range InventaNumero and
                // the points table accept.
                if(Longitud == 0)
                    Longitud= 1;
                if(Longitud > MaxLongitud)
                    Longitud= MaxLongitud;
                JuegaTurno();
            }
        }
    }
    /**
        Genera y muestra un número de la longitud actual y
        deja preparada la pantalla que pide el número presenciado.
    */
    public void JuegaTurno()
    {
        Numero= Generador.InventaNumero(Longitud);
        MostrarNumero.setNumero(Numero);
        // Clears the answer before showing the number, so the answer screen starts empty.
        PedirNumero.borraNumero();
        // Showing this screen starts its one-second timer, which then moves on to PedirNumero.
        Pantalla.setCurrent(MostrarNumero);        
    }

    /**
        No usado, pero obligatorio.
    */
    public void pauseApp()
    {
    }

    /**
        No usado, pero obligatorio.
        @param unconditional si hay que cerrar la aplicación
    */
    public void destroyApp(boolean unconditional)
    {
    }
}
